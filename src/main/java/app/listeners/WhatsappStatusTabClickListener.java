/*
 * Returns the WhatsApp screen's pager to page 0 and sets the bottom icons to match, with download
 * unpressed and status pressed.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_Whatsapp;

public final class WhatsappStatusTabClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;

    public WhatsappStatusTabClickListener(Activity_Whatsapp activity_Whatsapp) {
        this.activity = activity_Whatsapp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Whatsapp activity_Whatsapp = this.activity;
        // The tap is counted in the shared AppUtils.clickCount before the page changes.
        AppUtils.clickCount++;
        activity_Whatsapp.viewPager.setCurrentItem(0);
        activity_Whatsapp.downloadTxt.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01);
        activity_Whatsapp.statusTxt.setImageResource(R.drawable.ic_whatsapp_press_bottom_btn_01_01);
    }
}
