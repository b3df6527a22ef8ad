/*
 * Page-change listener that swaps the pressed and unpressed icons of Activity_Whatsapp's two
 * bottom buttons when a page is selected.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_Whatsapp;

// Updates the bottom button icons when a page of the view pager is selected
public class WhatsappPageListener implements ViewPager.OnPageChangeListener {
    public final Activity_Whatsapp activity;

    public WhatsappPageListener(Activity_Whatsapp activity) {
        this.activity = activity;
    }

    /**
     * Scrolling and scroll-state changes are ignored.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 marks statusTxt as pressed and page 1 marks downloadTxt as pressed, using the
        // icon variants ending in _new; any other index leaves the icons unchanged.
        if (position == 0) {
            activity.downloadTxt.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01);
            activity.statusTxt.setImageResource(R.drawable.ic_whatsapp_press_bottom_btn_01_01);
        } else if (position == 1) {
            activity.downloadTxt.setImageResource(R.drawable.ic_download_press_bottom_btn_01_01_new);
            activity.statusTxt.setImageResource(R.drawable.ic_whatsapp_unpress_bottom_btn_01_new);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
