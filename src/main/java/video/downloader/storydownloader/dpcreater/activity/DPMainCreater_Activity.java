/*
 * Builds a circular profile picture and saves it. The image named by the "link" extra loads into
 * ringImage. A photo picked from SelectionPhoto_Activity loads into maskImage inside a
 * circle-masked frame. saveAndShare draws rel_main into a bitmap, and SaveImageTask writes it as a
 * JPEG off the main thread, has the media scanner index it and opens Share_Activity with its path.
 * onCreate fills the static view, pref and flag fields, and showPreviewImage, the listener objects
 * and onActivityResult read them, so they all need onCreate to have run. setupTabs lays every
 * category's items into one list and keeps category tabs in step with it.
 */
package video.downloader.storydownloader.dpcreater.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenvolio.adapter.Category;
import app.zenvolio.adapter.CategoryLoader;
import app.zenvolio.adapter.MediaAdapter;
import app.creater.listeners.DPMainBackClickListener;
import app.creater.listeners.HideProgressRunnable;
import app.creater.listeners.ImageLoadListener;
import app.creater.listeners.InternetCheckClickListener;
import app.creater.listeners.PhotoSelectClickListener;
import app.creater.listeners.ResultMapper;
import app.creater.listeners.SaveClickListener;
import app.story.core.zenvolio.touch.ImageTouchListener;
import app.scroll.InstantScroll;
import app.scroll.TabSyncHelper;

import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dpcreater.view.FrameLayoutMaskable;

public class DPMainCreater_Activity extends AppCompatActivity {

    /**
     * These are static so the static helpers and the separate listener classes can reach them.
     * Each new instance's onCreate overwrites them.
     */
    public static RelativeLayout rewardedLayout;
    public static ProgressBar progressBar;
    public static String link;
    public static ImageView ringImage;
    public static Context appContext;
    public static AppCompatImageView newBadge;
    public static SharedPreferences prefs;
    public static Boolean isPro;
    public static ImageView saveButton;
    public static int positionCategory;

    /**
     * Written by SaveImageTask.doInBackground and read by onPostExecute. An empty string means the
     * write failed.
     */
    public String savedPath;
    /**
     * Snapshot from captureLayoutBitmap, stored here so the background task can compress it.
     */
    public Bitmap bitmap;
    public ImageView maskImage;
    public ProgressDialog progressDialog;
    public TabSyncHelper tabSync;
    public MediaAdapter adapter;

    /**
     * If the unlock panel is showing, it plays the down1 animation and HideProgressRunnable is
     * posted 750 ms later. The link image then reloads into ringImage. The progress bar stays
     * visible until the load succeeds, and on failure it is set visible again. Both callbacks
     * return false, so Glide still does its own handling of the target afterwards.
     */
    public static void showPreviewImage() {
        if (rewardedLayout.getVisibility() == View.VISIBLE) {
            rewardedLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.down1));
            new Handler().postDelayed(HideProgressRunnable.INSTANCE, 750L);
        }
        RequestOptions requestOptions = new RequestOptions();

        progressBar.setVisibility(View.VISIBLE);
                RequestManager requestManager = Glide.with(DPMainCreater_Activity.appContext);
        synchronized (requestManager) {
          requestManager.setDefaultRequestOptions(requestOptions);
        }

        requestManager.load(link)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                        progressBar.setVisibility(View.GONE);
                        // The pivot is relative to the view itself, so 0.5f on both axes turns
                        // the ring once around its own center, over one second.
                        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(1000L);
                        rotate.setInterpolator(new LinearInterpolator());
                        ringImage.startAnimation(rotate);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.VISIBLE);
                        return false;
                    }

                })
                .into(DPMainCreater_Activity.ringImage);

    }


    /**
     * Runs on the AsyncTask worker thread. Files are named by System.currentTimeMillis(), so two
     * saves in the same millisecond would share one name. JPEG quality 100 is the highest setting.
     * An empty path is returned when writing fails, which onPostExecute reports.
     */
    public static final String saveBitmapToFile(DPMainCreater_Activity activity) throws InterruptedException {
        Objects.requireNonNull(activity);
        File folder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "All Video Downloader/DP Create");

        // Files are named by the clock. At millis 123456789 the path is .../All Video
        // Downloader/DP Create/123456789.jpg.
        String saved_image_path = folder + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(saved_image_path);
        Objects.requireNonNull(file.getParentFile());
        // Creates the folder on the first save. The boolean result is ignored, so a failure only
        // shows up as an IOException from the stream below.
        file.getParentFile().mkdirs();

        try {
            FileOutputStream fos = new FileOutputStream(saved_image_path);
            activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return saved_image_path;
    }
    /**
     * Flattens every category's items into one adapter list in category order. It adds one tab per
     * category, selecting only the first. It then builds a TabSyncHelper from the tabs, the list
     * and the start offsets, and scrolls to the category index from the intent. Any exception is
     * logged and stops the remaining setup.
     */
    public final void setupTabs() {
        try {
            List<Category> categories = CategoryLoader.buildCategories();
            adapter = new MediaAdapter();

            ArrayList all = new ArrayList();

            for (Category category : categories) {
                all.addAll(category.itemList);
            }

            adapter.items.clear();
            adapter.items.addAll(all);
            adapter.notifyDataSetChanged();
            RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
            recyclerView.setAdapter(adapter);
            TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tabLayout);

            Iterator iterator = categories.iterator();
            while (iterator.hasNext()) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(((Category) iterator.next()).categoryName);
                // getTabCount() is 0 only for the first tab added, so only that tab is selected.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }


            // Start index of each category in the flat list, which TabSyncHelper uses to map
            // positions to tabs.
            List<Integer> tabOffsets = buildTabOffsets(categories);
            final TabLayout tabs = (TabLayout) findViewById(video.downloader.storydownloader.R.id.tabLayout);
            RecyclerView frameList = (RecyclerView) findViewById(video.downloader.storydownloader.R.id.recyclerView);
            tabSync = new TabSyncHelper(tabs, frameList, tabOffsets, ResultMapper.INSTANCE);
            // Hook the list and the tabs together only once
            if (!tabSync.isAttached) {
                frameList.addOnScrollListener(tabSync.scrollListener);
                tabSync.tabLayout.addOnTabSelectedListener(tabSync.tabListener);
                tabSync.isAttached = true;
            }
            // positionCategory comes from the "Position_Category" extra, with 0 when it is absent.
            tabSync.scroller.scrollTo(positionCategory);
            tabSync.scroller.scrollMethod = InstantScroll.INSTANCE;
            tabs.setSmoothScrollingEnabled(true);

            frameList.addOnScrollListener(new RecyclerView.OnScrollListener() {
               
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    tabSync.scroller.scrollTo(0);

                }
            });


            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab p = tabs.getTabAt(i);
                Objects.requireNonNull(p);
                // A null tooltip removes the long-press label. The listener below clears it again
                // on every selection.
                TooltipCompat.setTooltipText(p.view, null);
            }

            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab p0) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab p0) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab p0) {
                    for (int i = 0; i < tabs.getTabCount(); i++) {
                        TabLayout.Tab p = tabs.getTabAt(i);
                        Objects.requireNonNull(p);
                        TooltipCompat.setTooltipText(p.view, null);
                    }
                }
            };

            tabs.addOnTabSelectedListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * captureLayoutBitmap runs once for the check and again for the stored bitmap. Before layout,
     * rel_main has zero size, createBitmap throws IllegalArgumentException, and the catch below
     * absorbs it without a message.
     */
    public final void saveAndShare() {
        try {
            if (this.captureLayoutBitmap() != null) {
                this.bitmap = this.captureLayoutBitmap();
                new DPMainCreater_Activity.SaveImageTask().execute();
            } else {
                Toast.makeText(this.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Running totals of category sizes, starting at 0. For categories of 3, 5 and 2 items the
     * result is [0, 3, 8, 10]. That is one more entry than there are categories, and the last
     * entry is the total item count. An empty category list gives [0].
     */
    public final List<Integer> buildTabOffsets(List<Category> categories) {
        ArrayList<Integer> offsets = new ArrayList<>();
        offsets.add(0);

        for (Category category : categories) {
            int lastOffset = offsets.get(offsets.size() - 1);
            offsets.add(category.itemList.size() + lastOffset);
        }

        return offsets;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2020 is the request code photogalery passes. The picked image URL
        // is stored globally and loaded into the masked image.
        if (requestCode == 2020 && resultCode == RESULT_OK && data != null) {
            // The picked URL goes into the shared VideoApplication field, which onCreate resets to
            // null.
            VideoApplication.currentBucketName = data.getStringExtra("imgUrl");
            Glide.with(DPMainCreater_Activity.appContext)
                    .load(VideoApplication.currentBucketName)
                    .into(maskImage);
            tabSync.scroller.scrollTo(0);
            tabSync.scroller.scrollMethod = InstantScroll.INSTANCE;
            adapter.notifyDataSetChanged();

            // onCreate sets this flag to false with commit, so it is true only after a photo is
            // picked during the current visit. apply writes it asynchronously.
            SharedPreferences.Editor editor = DPMainCreater_Activity.prefs.edit();
            editor.putBoolean("PhotoSelected", true);
            editor.apply();

            boolean isUnlocked = DPMainCreater_Activity.prefs.getBoolean(DPMainCreater_Activity.link, false);
            if (DPMainCreater_Activity.isPro && !isUnlocked) {
                DPMainCreater_Activity.saveButton.setImageResource(R.drawable.ic_save_01_new);
            } else {
                DPMainCreater_Activity.saveButton.setImageResource(R.drawable.ic_save_01_new);
            }
        }

    }


    /**
     * appContext and prefs are assigned first because the unlock check and animation further down
     * read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_createdp);

        DPMainCreater_Activity.appContext = this.getApplicationContext();
        DPMainCreater_Activity.prefs = this.getSharedPreferences("MyPREFERENCES", MODE_PRIVATE);
        SharedPreferences.Editor editor = DPMainCreater_Activity.prefs.edit();
        editor.putBoolean("PhotoSelected", false);
        // commit writes synchronously, so the false value is stored before this method goes on.
        editor.commit();

        VideoApplication.currentBucketName = null;
        this.findViewById(R.id.img_back)
                .setOnClickListener(new DPMainBackClickListener(this));
        this.findViewById(R.id.img_gallery)
                .setOnClickListener(new PhotoSelectClickListener(this));

        rewardedLayout = (RelativeLayout) this.findViewById(R.id.rel_rewarded);
        rewardedLayout.setVisibility(View.GONE);
        rewardedLayout.setOnClickListener(new InternetCheckClickListener(this));

        progressBar = (ProgressBar) this.findViewById(R.id.progres);

        FrameLayoutMaskable mask_main = (FrameLayoutMaskable) this.findViewById(R.id.mask_main);
        maskImage = (ImageView) this.findViewById(R.id.mask_img_1);
        ringImage = (ImageView) this.findViewById(R.id.img_ring);

        RelativeLayout main_new = (RelativeLayout) this.findViewById(R.id.rel_main_new);

        RelativeLayout rel_main_center = (RelativeLayout) this.findViewById(R.id.rel_main_center);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The two containers are made square, the screen width less the _20sdp dimension. On a
        // 1080 px screen where that dimension is 40 px, both become 1040 x 1040.
        int size = displayMetrics.widthPixels - (int) this.getResources().getDimension(video.downloader.storydownloader.R.dimen._20sdp);
        ViewGroup.LayoutParams centerParams = rel_main_center.getLayoutParams();
        ViewGroup.LayoutParams mainNewParams = main_new.getLayoutParams();
        centerParams.height = size;
        centerParams.width = size;
        rel_main_center.requestLayout();
        mainNewParams.height = size;
        mainNewParams.width = size;
        main_new.requestLayout();

        this.maskImage.setOnTouchListener(new ImageTouchListener());
        // The link serves as both the Glide source and the SharedPreferences key for its unlocked
        // state.
        this.link = this.getIntent().getStringExtra("link");
        this.isPro = this.getIntent().getBooleanExtra("isPro", false);
        this.positionCategory = this.getIntent().getIntExtra("Position_Category", 0);
        this.newBadge = (AppCompatImageView) this.findViewById(R.id.img_new);

        Boolean clicked = this.prefs.getBoolean(this.link, false);
        // A pro item whose key is still false slides the unlock panel up and shows the new badge.
        // Otherwise only the badge is hidden.
        if (this.isPro && !clicked) {
            this.rewardedLayout.startAnimation(AnimationUtils.loadAnimation(this.appContext, R.anim.bottom_up));
            this.rewardedLayout.setVisibility(View.VISIBLE);
            this.newBadge.setVisibility(View.VISIBLE);
        } else {
            this.newBadge.setVisibility(View.GONE);
        }

        this.saveButton = (ImageView) this.findViewById(R.id.btnSave);
        this.saveButton.setOnClickListener(new SaveClickListener(this));

        final RequestOptions requestOptions = new RequestOptions();
        progressBar.setVisibility(View.VISIBLE);

        RequestManager requestManager = Glide.with(this);
        synchronized(requestManager) {

           requestManager.setDefaultRequestOptions(requestOptions);
        }

        requestManager.load(link)
                .listener(new ImageLoadListener(this))
                .into(DPMainCreater_Activity.ringImage);
        mask_main.setMask(null);
        mask_main.setMask(R.drawable.mask_circle);

        try {
            this.setupTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call allocates a fresh ARGB_8888 bitmap the size of rel_main and draws the whole view
     * tree into it. At 1040 x 1040 that is 1040 * 1040 * 4 = 4,326,400 bytes.
     */
    public final Bitmap captureLayoutBitmap() {
        RelativeLayout rel_main = (RelativeLayout) this.findViewById(video.downloader.storydownloader.R.id.rel_main);
        Bitmap bitmap = Bitmap.createBitmap(rel_main.getWidth(), rel_main.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rel_main.draw(canvas);
        return bitmap;
    }

    public void photogalery(View view) {
        Intent intent = new Intent(new Intent(this, SelectionPhoto_Activity.class));
        // Request code 2020 is matched in onActivityResult.
        this.startActivityForResult(intent, 2020);
    }

    /**
     * An inner, non-static class, so it reads and writes the enclosing activity's bitmap,
     * savedPath and progressDialog.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(DPMainCreater_Activity.this);
            progressDialog.setMessage("Please wait ...");
            // The dialog cannot be dismissed by tapping outside it, so it stays up until
            // onPostExecute closes it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void[] unused) {
            Void result = null;
            try {
                // The InterruptedException catch leaves savedPath as it was before this save.
                savedPath = DPMainCreater_Activity.saveBitmapToFile(DPMainCreater_Activity.this);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Void result) {
            if(progressDialog != null) {
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            if(savedPath.equals("")) {
                Toast.makeText(DPMainCreater_Activity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                Context ctx = DPMainCreater_Activity.this.getApplicationContext();
                  File file = new File(savedPath);

                // No reference is kept. The helper connects on construction and disconnects itself
                // once the scan completes.
                new MediaScanHelper(ctx, file);
                Intent intent = new Intent().setClass(DPMainCreater_Activity.this, Share_Activity.class);

                // The intent data is the plain file path parsed as a Uri, with no scheme.
                intent.setData(Uri.parse(DPMainCreater_Activity.this.savedPath));

                DPMainCreater_Activity.this.startActivity(intent);
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Indexes one saved file. The constructor starts the connection, scanFile runs only after
     * onMediaScannerConnected, and onScanCompleted disconnects. The null MIME type lets the
     * scanner infer the type from the .jpg extension.
     */
    public static final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

        public final MediaScannerConnection scanner;
        public final String filePath;

        public MediaScanHelper(Context context, File file) {
            super();
            this.filePath = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            this.scanner.scanFile(this.filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.scanner.disconnect();
        }
    }
}
