/*
 * Bottom-bar handler that switches the downloader screen to its first page and swaps both button
 * icons to mark that page as active.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Facebook_Downloader_Activity;

public final class FacebookTabClickListener implements View.OnClickListener {
    public final Facebook_Downloader_Activity activity;

    public FacebookTabClickListener(Facebook_Downloader_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    private static final void handleClick(Facebook_Downloader_Activity downloaderActivity, View clickedView) {
        
        AppUtils.clickCount++;
        // Page 0 is the first tab. DownloadTabClickListener sets the opposite icon pair when it
        // moves to page 1.
        downloaderActivity.viewPager.setCurrentItem(0);
        downloaderActivity.facebookButton.setImageResource(R.drawable.ic_facebook_press_bottom_btn_01_01);
        // The downloads button gets its unpressed image, so only one tab looks selected.
        downloaderActivity.downloadButton.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01);
    }
}
