/*
 * Hosts a two-page ViewPager, a tweets page and a downloads page, with two TextView tabs below it
 * plus back and open-app buttons. onCreate fills a TabAdapter with fragments and titles in step,
 * attaches it, marks the first tab as pressed and registers a page-change listener. The click and
 * page listeners each receive this activity, so they can reach its public pager and tab fields.
 * Back navigation returns from the downloads page to the first page before it closes the activity.
 */
package video.downloader.storydownloader.twitter.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.twitter.download.BackClickListener;
import app.twitter.download.MediaTabClickListener;
import app.twitter.download.OpenTwitterAppListener;
import app.twitter.download.TwitterDownloadsFragment;
import app.twitter.download.TwitterFragment;
import app.twitter.download.TwitterPageChangeListener;
import app.twitter.download.TwitterTabClickListener;

import video.downloader.storydownloader.R;

public class Twitter_activity  extends AppCompatActivity {
    public TextView downloadTab;
    public ViewPager pager;
    public TextView twitterTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter);
        this.pager = (ViewPager) findViewById(R.id.twittervp);
        this.twitterTab = (TextView) findViewById(R.id.Twitter);
        this.downloadTab = (TextView) findViewById(R.id.Download);
        findViewById(R.id.backtwitter).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.LLOpenTwitter).setOnClickListener(new OpenTwitterAppListener(this));
        this.twitterTab.setOnClickListener(new TwitterTabClickListener(this));
        this.downloadTab.setOnClickListener(new MediaTabClickListener(this));
        ViewPager viewPager = this.pager;
        // Fragments and titles are parallel lists, so each fragment must be added with its title
        // at the same index, or getPageTitle returns the wrong label or throws.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        TwitterFragment tweetsFragment = new TwitterFragment();
        adapter.fragments.add(tweetsFragment);
        adapter.titles.add("Twitter");
        TwitterDownloadsFragment downloadsFragment = new TwitterDownloadsFragment();
        String string = getResources().getString(R.string.insta_download);
        adapter.fragments.add(downloadsFragment);
        adapter.titles.add(string);
        viewPager.setAdapter(adapter);
        // Keeps every page but the visible one alive. With two pages the limit is 1, and a single
        // page also gives 1, so the value never drops to 0.
        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        // The pager opens on page 0, so the Twitter tab starts with the pressed background and the
        // downloads tab with the unpressed one.
        this.twitterTab.setBackgroundResource(R.drawable.ic_tiwtter_press_bottom_btn_custom);
        this.downloadTab.setBackgroundResource(R.drawable.ic_twitter_unpress_bottom_btn_01);
        this.pager.addOnPageChangeListener(new TwitterPageChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        // Page 1 is the downloads page, so back first returns to the tweets page, and only from
        // page 0 does it close the activity.
        if (this.pager.getCurrentItem() == 1) {
            this.pager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    public static class TabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public TabAdapter(FragmentManager fragmentManager) {
            // With this behavior only the visible fragment is moved to RESUMED, and the others
            // stay at most STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList();
            this.titles = new ArrayList();
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }
}
