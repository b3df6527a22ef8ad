/*
 * Click listener that counts the click and opens the privacy policy page with an ACTION_VIEW
 * intent. If starting it throws, for example when no app can handle the address, it shows a short
 * toast and prints the stack trace.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Home_Activity;

// Listener to open the app's privacy page in browser application
public final class OpenPrivacyListener implements View.OnClickListener {
    public final Home_Activity home;

    public OpenPrivacyListener(Home_Activity home_Activity) {
        this.home = home_Activity;
    }

    @Override
    public final void onClick(View view) {
        Home_Activity home_Activity = this.home;
        AppUtils.clickCount++;
        try {
            // The address is joined from a host part and a path part before it is parsed.
            StringBuilder sb = new StringBuilder();
            sb.append("https://app-policies.example");
            sb.append("/android/privacy.html");
            home_Activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } catch (Exception e) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(home_Activity, "Something went wrong", 0).show();
            e.printStackTrace();
        }
    }
}
