package video.downloader.storydownloader.application_class;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.helper.AppUtils;
import app.network.PlaydataCallback;
import app.network.RequestCopyInterceptor;
import app.ui.common.ImageData;
import app.creater.models.MediaCollection;

import video.downloader.storydownloader.AppOpenManager;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.admodels.AdsAPIInterFace;

public class VideoApplication extends Application {

    // shared preferences object
    public static SharedPreferences prefs;

    // editor for shared preferences
    public static SharedPreferences.Editor prefsEditor;

    public String bucketId = "";


    @SuppressLint("Range")
    public void loadGalleryBuckets() {
        final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.Media.ORIENTATION};

        ArrayList<String> buckets = new ArrayList<>();

        bucketMap = new HashMap<>();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cursor.moveToFirst()) {
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
            int imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int columnIndexOrientation = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
            bucketId = cursor.getString(bucketIdColumn);
            do {
                ImageData tmpImageList = new ImageData();
                tmpImageList.imagePath = cursor.getString(dataColumn);
                if (tmpImageList.imagePath.endsWith(".gif")) {
                    continue;
                }
                String name = cursor.getString(bucketNameColumn);
                String tbucketId = cursor.getString(bucketIdColumn);
                if (!buckets.contains(tbucketId)) {
                    buckets.add(tbucketId);
                }
                ArrayList<ImageData> mediaList = bucketMap.get(tbucketId);
                if (mediaList == null) {
                    mediaList = new ArrayList<>();
                }

                tmpImageList.folderName = name;
                long imageId = cursor.getLong(imageIdColumn);
                int thumbnail = cursor.getInt(columnIndexOrientation);

                mediaList.add(tmpImageList);
                bucketMap.put(tbucketId, mediaList);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    public ArrayList<ImageData> getBucketItems(String bucketId) {
        ArrayList<ImageData> list = bucketMap.get(bucketId);
        if (list == null)
            list = new ArrayList<>();
        return list;
    }

    public HashMap<String, ArrayList<ImageData>> bucketMap;

    public final ArrayList<ImageData> mediaList = new ArrayList<>();
    public int maxCount = Integer.MAX_VALUE;

    public static List<Object> cachedObjects;
    public static List<Object> cachedList;

    public static List<MediaCollection> mediaItems = new ArrayList<>();

    public static HashMap<String, ArrayList<MediaCollection>> mediaByBucket = null;

    public static ArrayList<String> bucketNames;

    public static Context appContext;

    public static AppOpenManager appOpenManager;

    @SuppressLint("StaticFieldLeak")
    public static VideoApplication instance = null;
    public static String currentBucketName;
    public static boolean promoEnabled;
    public static ArrayList<Integer> selectedIds;
    public static ArrayList<Integer> itemIds;
    public static ArrayList<String> bannerIds;
    public static String promoImage = "";
    public static String promoUrl = "";
    public static Retrofit retrofit;

    public static String getNativeAdId() {
        return prefs.getString("Admob_native_Id", appContext.getString(R.string.nativeads));
    }

    public static String getFbCookies() {
        return prefs.getString("FbCOOKIES_Id", "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initialize global application context
        appContext = this;
        instance = this;

        appOpenManager = new AppOpenManager(this);
        prefs = getSharedPreferences("ps", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        try {
            if (isNetworkAvailable(appContext)) {
                if (retrofit == null) {
                    Retrofit.Builder builder =
                            new Retrofit.Builder();
                    builder.baseUrl("https://adserver.example/api/");
                    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                    httpClient.addInterceptor(RequestCopyInterceptor.INSTANCE);
                    httpClient.connectTimeout(100L, TimeUnit.SECONDS);
                    httpClient.readTimeout(100L, TimeUnit.SECONDS);
                    builder.client(httpClient.build());
                    builder.addConverterFactory(GsonConverterFactory.create());
                    retrofit = builder.build();
                }
                retrofit.create(AdsAPIInterFace.class)
                        .getBtnAd()
                        .enqueue(new PlaydataCallback(VideoApplication.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo info = getPackageManager().getPackageInfo(
                    "video.downloader.storydownloader",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String sign = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                String encoded = sign.replaceAll("[^a-zA-Z0-9]", "");
                boolean shown = AppUtils.appOpenAdShown;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    public static void saveOpenAdId(String id) {
        prefsEditor.putString("Admob_open_Id", id).commit();
    }

    public static void saveBannerId(String id) {
        prefsEditor.putString("Admob_banner_Id", id).commit();
    }

    public static void saveInterstitialId(String id) {
        prefsEditor.putString("Admob_interstitial_Id", id).commit();
    }

    public static void saveNativeId(String id) {
        prefsEditor.putString("Admob_native_Id", id).commit();
    }

    public static void saveQurekaEnabled(boolean enable) {
        prefsEditor.putBoolean("qureka_Id", enable).commit();
    }

    public void removeItem(int pos) {
        if (pos < mediaList.size()) {
            ImageData item = mediaList.remove(pos);
            --item.imageCount;
        }
    }

}
