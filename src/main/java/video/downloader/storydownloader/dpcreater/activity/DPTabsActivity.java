/*
 * Hosts a ViewPager of tab pages built from VideoApplication.bucketNames, plus back and creations
 * buttons. onCreate empties the shared VideoApplication lists and map, then posts CreaterFetcher
 * to run 50 ms later on the main thread. setupViewPager is public and static and takes the
 * activity, so it can be called once bucketNames is filled; called with the empty list it would
 * build zero pages. Storage permissions are requested, but nothing waits for the result.
 */
package video.downloader.storydownloader.dpcreater.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.story.core.zenvolio.adapter.TabsPagerAdapter;
import app.creater.listeners.CreaterFetcher;
import app.creater.listeners.TabSelectedListener;
import app.creater.listeners.TabsBackClickListener;
import app.creater.listeners.CreationsClickListener;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.widget.TooltipCompat;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

public class DPTabsActivity extends AppCompatActivity {
    public static int screenWidth;
    /**
     * Both storage permissions are requested in one call from onCreate.
     */
    public final String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public ProgressBar progressBar;

    public static void setupViewPager(DPTabsActivity activity) {
        ViewPager viewPager = activity.findViewById(R.id.viewpager);
        TabsPagerAdapter adapter = new TabsPagerAdapter(activity.getSupportFragmentManager(), VideoApplication.bucketNames.size(), VideoApplication.bucketNames);
        viewPager.setAdapter(adapter);
        int pageCount = adapter.pageCount;
        // Keeps every page alive. With 5 pages the limit is 4, so all five stay created. With 0 or
        // 1 pages the limit is 1.
        viewPager.setOffscreenPageLimit(pageCount > 1 ? pageCount - 1 : 1);
        viewPager.setCurrentItem(0);
        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        // setupWithViewPager rebuilds the tabs from the adapter, taking their titles from its page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            Objects.requireNonNull(tab);
            // A null tooltip removes the long-press label from each tab.
            TooltipCompat.setTooltipText(tab.view, null);
        }
        // Each call adds another listener. The existing ones are not removed.
        TabSelectedListener tabSelectedListener = new TabSelectedListener(activity, viewPager, tabLayout);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scrollabledptabs);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Lifts every thread-policy check for the main thread, so disk or network calls made there
        // are not reported by StrictMode.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // New empty collections on each creation, so data gathered on an earlier visit is dropped
        // before the fetch refills them.
        VideoApplication.bannerIds = new ArrayList();
        VideoApplication.itemIds = new ArrayList();
        VideoApplication.bucketNames = new ArrayList();
        VideoApplication.selectedIds = new ArrayList();
        VideoApplication.mediaByBucket = new HashMap();
        progressBar = findViewById(R.id.progreees);
        findViewById(R.id.back).setOnClickListener(new TabsBackClickListener(this));
        findViewById(R.id.btn_creations).setOnClickListener(new CreationsClickListener(this));
        // Posting delays the fetch until onCreate has returned and the layout is set.
        new Handler().postDelayed(new CreaterFetcher(this), 50);
        try {
            // The rationale and options are null, and any exception from the check is ignored.
            Permissions.check(this, permissions, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    // The frames are fetched either way; saving needs the permission later.
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
