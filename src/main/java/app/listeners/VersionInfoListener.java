/*
 * Shows the settings screen's versionName in a short toast when tapped, for example "Version is "
 * followed by that name.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import video.downloader.storydownloader.activity.Activity_Settings;

public final class VersionInfoListener implements View.OnClickListener {

    public final Activity_Settings activity;

    public VersionInfoListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity_Settings activity = this.activity;
        Toast.makeText(activity, "Version is " + activity.versionName, Toast.LENGTH_SHORT).show();
    }
}
