/*
 * Back button for ViewImagePager_Activity that counts the tap in AppUtils.clickCount, then hands
 * over to the activity's own back handling.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public final class ImagePagerBackListener implements View.OnClickListener {

    public final ViewImagePager_Activity activity;

    public ImagePagerBackListener(ViewImagePager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.clickCount++;
        activity.onBackPressed();
    }
}
