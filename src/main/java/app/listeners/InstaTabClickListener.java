/*
 * Selects the first page of the Instagram downloader's pager. It swaps the bottom-bar icons so the
 * Instagram icon shows pressed and the download icon unpressed.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;

public final class InstaTabClickListener implements View.OnClickListener {
    public final Instagram_Downloader_Activity activity;

    public InstaTabClickListener(Instagram_Downloader_Activity instagram_Downloader_Activity) {
        this.activity = instagram_Downloader_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Instagram_Downloader_Activity instagram_Downloader_Activity = this.activity;
        AppUtils.clickCount++;
        // The icon states are set only on this tap; nothing here updates them when the page
        // changes by a swipe.
        instagram_Downloader_Activity.viewPager.setCurrentItem(0);
        instagram_Downloader_Activity.instaIcon.setImageResource(R.drawable.ic_insta_bottom_press_btn_01);
        instagram_Downloader_Activity.downloadIcon.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01_01);
    }
}
