package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_Whatsapp;

public final class WhatsappSecondTabClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;

    public WhatsappSecondTabClickListener(Activity_Whatsapp activity_Whatsapp) {
        this.activity = activity_Whatsapp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Whatsapp activity_Whatsapp = this.activity;
        AppUtils.clickCount++;
        // Page 1 goes with the download icon shown pressed and the status icon unpressed.
        // WhatsappStatusTabClickListener sets the opposite pair for page 0.
        activity_Whatsapp.viewPager.setCurrentItem(1);
        activity_Whatsapp.downloadTxt.setImageResource(R.drawable.ic_download_press_bottom_btn_01_01_new);
        activity_Whatsapp.statusTxt.setImageResource(R.drawable.ic_whatsapp_unpress_bottom_btn_01_new);
    }
}
