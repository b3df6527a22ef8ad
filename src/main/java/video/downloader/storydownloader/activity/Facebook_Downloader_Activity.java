/*
 * Two-page pager screen with FacebookFragment at position 0 and FacebookDownloadFragment at
 * position 1, each with a title from string resources. Two bottom buttons, a back button and an
 * open button hand their clicks to listener classes that hold this activity, and page changes go
 * to FacebookPageListener. The bottom icons start in the page-0 state. Back on page 1 returns to
 * page 0, and on any other page it closes the screen.
 */
package video.downloader.storydownloader.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FacebookPageListener;
import app.listeners.FacebookTabClickListener;
import app.listeners.DownloadTabClickListener;
import app.listeners.FacebookBackClickListener;
import app.listeners.FacebookOpenClickListener;
import app.facebook.fragment.FacebookFragment;
import app.instagram.FacebookDownloadFragment;

import video.downloader.storydownloader.R;

public class Facebook_Downloader_Activity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageView facebookButton;
    public ImageView downloadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_downlaoder);
        this.viewPager = findViewById(R.id.fbvp);
        this.downloadButton = findViewById(R.id.download);
        this.facebookButton = findViewById(R.id.facebbok);
        findViewById(R.id.backfb).setOnClickListener(new FacebookBackClickListener(this));
        findViewById(R.id.LLOpenFacebbook).setOnClickListener(new FacebookOpenClickListener(this));
        this.facebookButton.setOnClickListener(new FacebookTabClickListener(this));
        this.downloadButton.setOnClickListener(new DownloadTabClickListener(this));
        FeedPagerAdapter feedPagerAdapter = new FeedPagerAdapter(getSupportFragmentManager());
        FacebookFragment facebookFragment = new FacebookFragment();
        String facebookTitle = getResources().getString(R.string.fb_main);
        // Fragments and titles are added in pairs so the same index in both lists describes one
        // page.
        feedPagerAdapter.fragments.add(facebookFragment);
        feedPagerAdapter.titles.add(facebookTitle);
        FacebookDownloadFragment downloadFragment = new FacebookDownloadFragment();
        String downloadTitle = getResources().getString(R.string.insta_download);
        feedPagerAdapter.fragments.add(downloadFragment);
        feedPagerAdapter.titles.add(downloadTitle);
        viewPager.setAdapter(feedPagerAdapter);
        // With these two pages the limit is 2 - 1 = 1, which keeps the other page alive while one
        // is shown. With one page it still falls back to 1.
        viewPager.setOffscreenPageLimit(feedPagerAdapter.getCount() > 1 ? feedPagerAdapter.getCount() - 1 : 1);
        this.facebookButton.setImageResource(R.drawable.ic_facebook_press_bottom_btn_01_01);
        this.downloadButton.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01);
        viewPager.addOnPageChangeListener(new FacebookPageListener(this));
    }


    @Override
    public void onBackPressed() {
        // Page 1 is the download page, so back first returns to the main page.
        if (this.viewPager.getCurrentItem() == 1) {
            this.viewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    /**
     * getItem and getPageTitle index the two lists by the same position, so they must stay equal
     * in length and order.
     */
    public static class FeedPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        @SuppressLint({"WrongConstant"})
        public FeedPagerAdapter(FragmentManager fm) {
            // Only the page on screen is moved to the resumed state, and the others stop at
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }
}
