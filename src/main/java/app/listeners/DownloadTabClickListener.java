/*
 * Bottom-bar handler that switches the downloader screen to its second page and swaps both button
 * icons to mark that page as active.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Facebook_Downloader_Activity;

public final class DownloadTabClickListener implements View.OnClickListener {
    public final Facebook_Downloader_Activity activity;

    public DownloadTabClickListener(Facebook_Downloader_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    private static final void handleClick(Facebook_Downloader_Activity downloaderActivity, View clickedView) {
        
        AppUtils.clickCount++;
        // Page 1 is the downloads page. The icon pair set below must stay the mirror image of the
        // pair set by FacebookTabClickListener.
        downloaderActivity.viewPager.setCurrentItem(1);
        // The other tab's button gets its unpressed image, so only one tab looks selected.
        downloaderActivity.facebookButton.setImageResource(R.drawable.ic_facebook_unpress_bottom_btn_01);
        downloaderActivity.downloadButton.setImageResource(R.drawable.ic_download_press_bottom_btn_01_01);
    }
}
