/*
 * Shares a link to the app's store page from the settings screen through the system chooser, with
 * the app name as subject and the share_app_message string followed by the link as body.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_Settings;

public final class SettingsShareListener implements View.OnClickListener {

    public final Activity_Settings activity;

    public SettingsShareListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity_Settings activity = this.activity;
        // Built from getPackageName, so the link follows the installed package; the leading
        // newline puts it on its own line after the message.
        String shareBody = "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.share_app_message) + shareBody);
        intent.setType("text/plain");
        // The chooser lets the user pick any app that accepts plain text, every time.
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
