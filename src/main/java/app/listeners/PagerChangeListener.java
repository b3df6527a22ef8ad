/*
 * Keeps the image pager's file-name label, its "n / total" counter and its current-position field
 * in step with the page being scrolled.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewImagePager_Activity activity;

    public PagerChangeListener(ViewImagePager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int positionOffsetPixels) {
        // Called repeatedly during a swipe with i as the page now shown at the left; with 5 paths
        // and i = 0 the counter reads "1 / 5".
        activity.nameText.setText(new File(this.activity.paths.get(i)).getName());
        activity.totalText.setText((i + 1) + " / " + activity.paths.size());
        // The pos field lets other code on the screen know which path is current.
        activity.pos = i;
    }
    @Override
    public void onPageScrollStateChanged(int i) {

    }
    @Override
    public void onPageSelected(int i) {

    }
}
