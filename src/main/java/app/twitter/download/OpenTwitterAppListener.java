/*
 * Click listener that launches the installed Twitter app through its package launch intent. When
 * no launch intent is found, it shows an "App not found" toast instead.
 */
package app.twitter.download;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import video.downloader.storydownloader.twitter.activity.Twitter_activity;

public final class OpenTwitterAppListener implements View.OnClickListener {
    public final Twitter_activity activity;

    public OpenTwitterAppListener(Twitter_activity twitter_activity) {
        this.activity = twitter_activity;
    }

    @Override
    public final void onClick(View view) {
        Twitter_activity twitter_activity = this.activity;
        // From API 30, the launch-intent lookup sees the package through the manifest's <queries>.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // On newer releases, an exception from the lookup is logged and the method also falls
            // through to the toast.
            try {
                Intent intent = twitter_activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                if (intent != null) {
                    twitter_activity.startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On older releases the same lookup runs without a try, so any exception from it
            // reaches the caller.
            Intent launchIntentForPackage = twitter_activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (launchIntentForPackage != null) {
                twitter_activity.startActivity(launchIntentForPackage);
                return;
            }
        }
        // Reached whenever no activity was started, whichever branch ran.
        Toast.makeText(twitter_activity, "App not found", Toast.LENGTH_SHORT).show();
    }
}
