/*
 * Keeps the two bottom tab icons of Instagram_Downloader_Activity in step with its pager: the icon
 * of the selected page gets its pressed image and the other one its unpressed image.
 */
package app.listeners;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;

public class InstagramPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Instagram_Downloader_Activity activity;

    public InstagramPageChangeListener(Instagram_Downloader_Activity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress is ignored; icons change only when a page becomes selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onPageSelected(int position) {
        // Position 0 is the Instagram tab; any other position, such as 1, highlights the download
        // tab instead.
        if (position == 0) {
            this.activity.instaIcon.setImageResource(R.drawable.ic_insta_bottom_press_btn_01);
            this.activity.downloadIcon.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01_01);
            // Returning here keeps the other branch's images from overwriting these.
            return;
        }
        this.activity.instaIcon.setImageResource(R.drawable.ic_instagram_unpress_bottom_btn_01_01);
        this.activity.downloadIcon.setImageResource(R.drawable.ic_download_bottom_press_btn_01);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
