/*
 * Settings screen that shows the app version, the combined size of the app's cache directories and
 * a conditional promo block, and routes each option to its own listener class. updateCacheSize
 * walks both caches through getDirectorySize and formats the total. onResume reruns it, so the
 * figure is fresh each time the screen comes back. onCreate also opens the "wp" preferences into
 * Home_Activity's static fields. deleteRecursive is a public static helper that deletes a file or
 * a whole tree depth-first.
 */
package video.downloader.storydownloader.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

import app.listeners.SettingsBackListener;
import app.listeners.SettingsShareListener;
import app.listeners.QurekaClickListener;
import app.listeners.FeedbackClickListener;
import app.listeners.RateClickListener;
import app.listeners.ClearCacheClickListener;
import app.listeners.DownloadPathClickListener;
import app.listeners.VersionInfoListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

public class Activity_Settings extends AppCompatActivity {

    public String versionName;
    public PackageInfo packageInfo;



    public final void updateCacheSize() {
        // getExternalCacheDir can return null when external storage is unavailable;
        // getDirectorySize counts that as 0.
        long bytes = getDirectorySize(getCacheDir()) + getDirectorySize(getExternalCacheDir());
        TextView cacheText = (TextView) findViewById(R.id.txtcache);
        String readable;
        // log10 is undefined at 0, so an empty or missing cache is handled here first.
        if (bytes <= 0L) {
            readable = "0 Bytes";
        } else {
            final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
            // digitGroups is the floor of the log base 1024. Example: 1,572,864 bytes gives about
            // 2.06, so 2, and 1,572,864 / 1024^2 = 1.5, printed as "1.5 MB"; 500 bytes gives 0 and
            // "500 Bytes".
            final int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
            readable = new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        cacheText.setText(readable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);


        // Rebinds Home_Activity's static preference handle and editor to the private "wp" file
        // each time this screen is created.
        Home_Activity.wpPreferences = getSharedPreferences("wp", Context.MODE_PRIVATE);
        Home_Activity.prefsEditor = Home_Activity.wpPreferences.edit();
        try {
            // If the package lookup fails, the version text keeps its layout default.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            ((TextView) findViewById(R.id.txtversion)).setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        
        findViewById(R.id.version).setOnClickListener(new VersionInfoListener(this));
        findViewById(R.id.downloadPath).setOnClickListener(new DownloadPathClickListener(this));
        findViewById(R.id.imBack).setOnClickListener(new SettingsBackListener(this));
        findViewById(R.id.btn_rateapp).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new SettingsShareListener(this));
        findViewById(R.id.btn_feed).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.btn_cache).setOnClickListener(new ClearCacheClickListener(this));


        if (VideoApplication.isNetworkAvailable(this)) {
            // The promo block stays visible only when online, after the splash has initialised,
            // with ads enabled, the "qureka_Id" flag set and a non-empty promoImage. Every other
            // path ends in the two GONE calls below.
            if (Splash_Activity.initialized && VideoApplication.promoEnabled && VideoApplication.prefs.getBoolean("qureka_Id", false)
                    && !VideoApplication.promoImage.equals("")) {
                Glide.with(this).load(VideoApplication.promoImage).into(((ImageView) findViewById(R.id.img)));
                findViewById(R.id.qurekaads).setVisibility(View.VISIBLE);
                findViewById(R.id.qureka).setOnClickListener(new QurekaClickListener(this));
                return;
            }
        }
        findViewById(R.id.img).setVisibility(View.GONE);
        findViewById(R.id.qurekaads).setVisibility(View.GONE);




    }

    /**
     * Children are deleted before their directory, because File.delete fails on a non-empty
     * directory. The first failure returns false at once and leaves the remaining entries; a
     * directory whose listing is null is tried for deletion directly.
     */
    public static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            String[] childNames = file.list();
            if (childNames != null) {
                for (String childName : childNames) {
                    if (!deleteRecursive(new File(file, childName))) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    public long getDirectorySize(File file) {
        long size = 0;
        // A null, missing, unlistable or empty directory contributes 0; nested directories add
        // their own totals recursively.
        if (!(file == null || !file.exists() || file.listFiles() == null || file.listFiles().length <= 0)) {
            for (File child : file.listFiles()) {
                if (child != null && child.isDirectory()) {
                    size += getDirectorySize(child);
                } else if (child != null && child.isFile()) {
                    size += child.length();
                }
            }
        }
        return size;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCacheSize();
    }
}
