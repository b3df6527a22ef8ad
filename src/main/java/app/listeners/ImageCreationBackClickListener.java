/*
 * Back button for ImageCreation_Activity: it counts the tap in the shared AppUtils.clickCount,
 * then hands over to the activity's own onBackPressed, which decides what happens.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ImageCreation_Activity;

public final class ImageCreationBackClickListener implements View.OnClickListener {
    public final ImageCreation_Activity activity;

    public ImageCreationBackClickListener(ImageCreation_Activity imageCreation_Activity) {
        this.activity = imageCreation_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageCreation_Activity imageCreation_Activity = this.activity;
        AppUtils.clickCount++;
        imageCreation_Activity.onBackPressed();
    }
}
