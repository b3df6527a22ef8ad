/*
 * Routes a tap to Activity_Settings' back handling, closing the settings screen as the system back
 * key would.
 */
package app.listeners;

import android.view.View;

import video.downloader.storydownloader.activity.Activity_Settings;

public final class SettingsBackListener implements View.OnClickListener {

    public final Activity_Settings activity;

    public SettingsBackListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
