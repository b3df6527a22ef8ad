/*
 * Handles taps on the downloads tab of the Instagram downloader screen. It counts the click in the
 * shared AppUtils.clickCount, then shows pager page 1 with the matching bottom-bar icons.
 * InstaTabClickListener sets page 0 and the opposite icon pair.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;

public final class InstagramDownloadsTabClickListener implements View.OnClickListener {
    public final Instagram_Downloader_Activity instagramActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Instagram_Downloader_Activity instagram_Downloader_Activity = this.instagramActivity;
        // This fails at once with a NullPointerException if the listener was built with a null
        // activity, before the click is counted.
        Objects.requireNonNull(instagram_Downloader_Activity);
        AppUtils.clickCount++;
        // Page 1 and the icon pair go together. The download icon is shown pressed and the
        // Instagram icon unpressed.
        instagram_Downloader_Activity.viewPager.setCurrentItem(1);
        instagram_Downloader_Activity.instaIcon.setImageResource(R.drawable.ic_instagram_unpress_bottom_btn_01_01);
        instagram_Downloader_Activity.downloadIcon.setImageResource(R.drawable.ic_download_bottom_press_btn_01);
    }

    public InstagramDownloadsTabClickListener(Instagram_Downloader_Activity instagramActivity) {
        this.instagramActivity = instagramActivity;
    }
}
