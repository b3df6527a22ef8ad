/*
 * Shares a store link to the app from Home_Activity through the system chooser, with the app name
 * as subject and share_app_message followed by the link as body text.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Home_Activity;

public final class ShareAppListener2 implements View.OnClickListener {

    public final Home_Activity activity;

    public ShareAppListener2(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Home_Activity activity = this.activity;
        // The package name comes from the running app, and the newline puts the link on its own
        // line below the message.
        String shareBody = "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.share_app_message) + shareBody);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
