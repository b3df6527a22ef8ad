/*
 * Handles a click on the Instagram downloader screen by launching the installed Instagram app
 * through its launch intent. If no launch intent can be started, it shows an "App not found" toast
 * instead. The two API branches differ only in how an exception is handled.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Instagram_Downloader_Activity;

public final class OpenInstagramClickListener implements View.OnClickListener {
    public final Instagram_Downloader_Activity instagramActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Instagram_Downloader_Activity instagram_Downloader_Activity = this.instagramActivity;
        Objects.requireNonNull(instagram_Downloader_Activity);
        AppUtils.clickCount++;
        // API 30 and up opens the app's launch intent too (the package is named in <queries>). A
        // missing app or a failure falls through to the toast.
        if (Build.VERSION.SDK_INT > 29) {
            try {
                Intent intent = instagram_Downloader_Activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                // A null intent means no launchable app, so control leaves the branch and reaches
                // the toast.
                if (intent != null) {
                    instagram_Downloader_Activity.startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                // Any exception on this path is printed and the toast still shows.
                e.printStackTrace();
            }
        } else {
            // Below API 30 the lookup has no try block, so an exception here propagates out of
            // onClick.
            Intent launchIntentForPackage = instagram_Downloader_Activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launchIntentForPackage != null) {
                instagram_Downloader_Activity.startActivity(launchIntentForPackage);
                return;
            }
        }
        // Reached only when no launch intent was started on either branch.
        Toast.makeText(instagram_Downloader_Activity, "App not found", 0).show();
    }

    public OpenInstagramClickListener(Instagram_Downloader_Activity instagramActivity) {
        this.instagramActivity = instagramActivity;
    }
}
