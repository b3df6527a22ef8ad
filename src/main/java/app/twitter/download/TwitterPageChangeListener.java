/*
 * Restyles the activity's two bottom tabs whenever the ViewPager selects a page: the tab for the
 * current page gets the pressed background with white text, and the other tab gets the plain
 * background with black text.
 */
package app.twitter.download;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.twitter.activity.Twitter_activity;

public class TwitterPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Twitter_activity activity;

    public TwitterPageChangeListener(Twitter_activity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are ignored; only a selection changes the tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page 0 marks the first tab; every other position, such as 1, marks downloadTab, so
        // a third page would also highlight it.
        if (position == 0) {
            activity.twitterTab.setBackgroundResource(R.drawable.ic_tiwtter_press_bottom_btn_custom);
            activity.downloadTab.setBackgroundResource(R.drawable.ic_twitter_unpress_bottom_btn_01);
            activity.twitterTab.setTextColor(Color.parseColor("#ffffff"));
            activity.downloadTab.setTextColor(Color.parseColor("#000000"));
        } else {
            activity.downloadTab.setBackgroundResource(R.drawable.ic_tiwtter_press_bottom_btn_custom);
            activity.twitterTab.setBackgroundResource(R.drawable.ic_twitter_unpress_bottom_btn_01);
            activity.downloadTab.setTextColor(Color.parseColor("#ffffff"));
            activity.twitterTab.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
