/*
 * Click listener that shares the app through a chooser titled Share. It builds a plain-text SEND
 * intent whose subject is the app name. Its text is the share message, then a newline, then the
 * store details link for this package.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_MoreTools;

// Listener to open share chooser for sharing the app
public final class ShareAppListener implements View.OnClickListener {
    public final Activity_MoreTools activity;

    public ShareAppListener(Activity_MoreTools activity_MoreTools) {
        this.activity = activity_MoreTools;
    }

    @Override
    public final void onClick(View view) {
        Activity_MoreTools activity_MoreTools = this.activity;

        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        // getPackageName() keeps the link matched to the installed package id.
        sb.append("https://play.google.com/store/apps/details?id=" + activity_MoreTools.getPackageName());
        String storeLink = sb.toString();

        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", activity_MoreTools.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", activity_MoreTools.getString(R.string.share_app_message) + storeLink);
        intent.setType("text/plain");
        activity_MoreTools.startActivity(Intent.createChooser(intent, "Share"));
    }
}
