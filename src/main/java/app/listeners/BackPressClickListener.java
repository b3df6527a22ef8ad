/*
 * Handles a click on the image and video viewer screen by bumping the shared click counter and
 * then calling that activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ViewWPImage_Activity viewWpActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewWPImage_Activity viewWPImage_Activity = this.viewWpActivity;
        // A null activity throws here, before clickCount is incremented.
        Objects.requireNonNull(viewWPImage_Activity);
        AppUtils.clickCount++;
        viewWPImage_Activity.onBackPressed();
    }

    public BackPressClickListener(ViewWPImage_Activity viewWpActivity) {
        this.viewWpActivity = viewWpActivity;
    }
}
