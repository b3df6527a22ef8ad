/*
 * Counts the click and then opens a fixed privacy policy web page in whatever app handles a VIEW
 * intent for it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_MoreTools;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Activity_MoreTools moreToolsActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_MoreTools activity_MoreTools = this.moreToolsActivity;
        Objects.requireNonNull(activity_MoreTools);
        AppUtils.clickCount++;
        try {
            // With no app able to handle the URL, startActivity throws ActivityNotFoundException;
            // the catch turns that, or any other failure, into a "Something went wrong" toast.
            activity_MoreTools.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy-site.example/android/app/privacy.html")));
        } catch (Exception e) {
            Toast.makeText(activity_MoreTools, "Something went wrong", 0).show();
            e.printStackTrace();
        }
    }

    public PrivacyPolicyClickListener(Activity_MoreTools moreToolsActivity) {
        this.moreToolsActivity = moreToolsActivity;
    }
}
