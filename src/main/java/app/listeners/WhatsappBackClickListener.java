/*
 * Back button for the WhatsApp screen: it increments the shared AppUtils.clickCount and then runs
 * Activity_Whatsapp's onBackPressed.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.Activity_Whatsapp;

public final class WhatsappBackClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;

    public WhatsappBackClickListener(Activity_Whatsapp activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Whatsapp activity = this.activity;
        AppUtils.clickCount++;
        activity.onBackPressed();
    }
}
