/*
 * Opens the Facebook app through its package launch intent, and shows an "App not found" toast
 * when there is none. Above SDK 29 the lookup and the start are wrapped, so any exception also
 * ends in that toast; at 29 or below they are not wrapped.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Facebook_Downloader_Activity;

public final class FacebookOpenClickListener implements View.OnClickListener {
    public final Facebook_Downloader_Activity activity;

    public FacebookOpenClickListener(Facebook_Downloader_Activity facebook_Downloader_Activity) {
        this.activity = facebook_Downloader_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Facebook_Downloader_Activity facebook_Downloader_Activity = this.activity;
        AppUtils.clickCount++;
        // SDK levels above 29 are Android 11 and later, where package visibility rules can hide
        // other apps, so getLaunchIntentForPackage returns null.
        if (Build.VERSION.SDK_INT > 29) {
            try {
                Intent intent = facebook_Downloader_Activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                if (intent != null) {
                    facebook_Downloader_Activity.startActivity(intent);
                } else {
                    Toast.makeText(facebook_Downloader_Activity, "App not found", 0).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(facebook_Downloader_Activity, "App not found", 0).show();
            }
        } else {
            // At this level an exception from the lookup or from startActivity goes on to the
            // caller.
            Intent launchIntentForPackage = facebook_Downloader_Activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
            if (launchIntentForPackage != null) {
                facebook_Downloader_Activity.startActivity(launchIntentForPackage);
            } else {
                Toast.makeText(facebook_Downloader_Activity, "App not found", 0).show();
            }
        }
    }
}
