/*
 * Launches the WhatsApp app through its package launch intent, or shows a "Whatsapp not found"
 * toast when the package manager gives none. It follows FacebookOpenClickListener, here for the
 * com.whatsapp package.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_Whatsapp;

public final class WhatsappOpenClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;

    public WhatsappOpenClickListener(Activity_Whatsapp activity_Whatsapp) {
        this.activity = activity_Whatsapp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Whatsapp activity_Whatsapp = this.activity;
        AppUtils.clickCount++;
        // Above SDK 29 any exception from the lookup or the start is caught and shown as the same
        // toast; at 29 or below an exception is not caught here.
        if (Build.VERSION.SDK_INT > 29) {
            try {
                Intent intent = activity_Whatsapp.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (intent != null) {
                    activity_Whatsapp.startActivity(intent);
                } else {
                    // The concatenation reads "Whatsapp not found".
                    Toast.makeText(activity_Whatsapp, "Whatsapp" + " not found", 0).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity_Whatsapp, "Whatsapp" + " not found", 0).show();
            }
        } else {
            Intent launchIntentForPackage = activity_Whatsapp.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            if (launchIntentForPackage != null) {
                activity_Whatsapp.startActivity(launchIntentForPackage);
            } else {
                Toast.makeText(activity_Whatsapp, "Whatsapp" + " not found", 0).show();
            }
        }
    }
}
