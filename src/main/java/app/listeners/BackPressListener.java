/*
 * Click listener that counts the click in AppUtils.clickCount and then runs the held
 * Creation_Activity's onBackPressed(), as if the back key were pressed.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Creation_Activity;

// Listener that performs the back action of Creation_Activity
public final class BackPressListener implements View.OnClickListener {
    public final Creation_Activity activity;

    public BackPressListener(Creation_Activity creation_Activity) {
        this.activity = creation_Activity;
    }

    @Override
    public final void onClick(View view) {
        Creation_Activity creation_Activity = this.activity;
        // Counted before the back handling runs, so the click is recorded even if the activity
        // closes.
        AppUtils.clickCount++;
        creation_Activity.onBackPressed();
    }
}
