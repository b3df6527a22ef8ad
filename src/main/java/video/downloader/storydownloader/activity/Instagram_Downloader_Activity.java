/*
 * Hosts a two-page swiper for the Instagram downloader, with InstaDownloadFragment on page 0 and
 * InstaDownloadFragment2 on page 1. onCreate fills the parallel fragment and title lists of
 * TabPagerAdapter, attaches the adapter, and sets the two bottom icons to show page 0 as selected.
 * InstagramPageChangeListener and the icon click listeners receive this activity so they can react
 * to page changes and taps. Back from page 1 returns to page 0 before leaving.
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

import app.instagram.InstaDownloadFragment;
import app.instagram.InstaDownloadFragment2;
import app.listeners.InstagramBackClickListener;
import app.listeners.InstagramPageChangeListener;
import app.listeners.InstagramDownloadsTabClickListener;
import app.listeners.InstaTabClickListener;
import app.listeners.OpenInstagramClickListener;

import video.downloader.storydownloader.R;

public class Instagram_Downloader_Activity extends AppCompatActivity {
    public ImageView instaIcon;
    public ImageView downloadIcon;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_pager);

        viewPager = findViewById(R.id.instavp);
        downloadIcon = findViewById(R.id.download);
        instaIcon = findViewById(R.id.insta);

        findViewById(R.id.instaback).setOnClickListener(new InstagramBackClickListener(this));
        findViewById(R.id.LLOpenInstagram).setOnClickListener(new OpenInstagramClickListener(this));

        instaIcon.setOnClickListener(new InstaTabClickListener(this));
        downloadIcon.setOnClickListener(new InstagramDownloadsTabClickListener(this));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        InstaDownloadFragment mainFragment = new InstaDownloadFragment();
        String mainTitle = getResources().getString(R.string.insta_main);
        // fragments and titles are parallel lists, so each index must hold a fragment and its
        // title. Both must be filled before setAdapter reads the count.
        adapter.fragments.add(mainFragment);
        adapter.titles.add(mainTitle);
        InstaDownloadFragment2 downloadFragment = new InstaDownloadFragment2();
        String downloadTitle = getResources().getString(R.string.insta_download);
        adapter.fragments.add(downloadFragment);
        adapter.titles.add(downloadTitle);
        viewPager.setAdapter(adapter);
        // Keeps every other page alive: with 2 pages the limit is 1, and a single page still gets
        // the minimum of 1.
        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);

        // Starts with the Instagram icon pressed and the downloads icon unpressed, matching page
        // 0.
        instaIcon.setImageResource(R.drawable.ic_insta_bottom_press_btn_01);
        downloadIcon.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01_01);

        viewPager.addOnPageChangeListener(new InstagramPageChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        // Only page 1 steps back to page 0; from page 0 the activity closes.
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    /**
     * Pager adapter backed by the two public lists; an index past their size throws from get.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        @SuppressLint("WrongConstant")
        public TabPagerAdapter(FragmentManager fragmentManager) {
            // Only the visible fragment is resumed; the others are held at most in the started
            // state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i2) {
            return fragments.get(i2);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i2) {
            return titles.get(i2);
        }
    }
}
