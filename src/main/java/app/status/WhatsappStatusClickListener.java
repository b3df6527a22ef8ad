/*
 * Opens a WhatsApp status from the picture list in the viewer, pacing interstitial ads. Each tap
 * raises the shared click count. When the device is online, ads are enabled and the count has
 * reached the Count_Click preference (default 3), the listener shows a loading dialog stored on
 * the adapter and posts OpenStoryRunnable for 1500 ms later. That runnable closes the dialog,
 * opens the viewer and shows the ad. In every other case the viewer opens at once with SAVED false
 * and del "abc".
 */
package app.status;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class WhatsappStatusClickListener implements View.OnClickListener {
    public final WhatsappPictureAdapter host;
    public final int position;

    @Override
    public final void onClick(View view) {
        WhatsappPictureAdapter host = this.host;
        int position = this.position;
        Objects.requireNonNull(host);
        AppUtils.clickCount++;
        WhatsappStatusModel model;
        Intent intent;
        if (VideoApplication.isNetworkAvailable(host.activity)) {
            // When online with ads disabled, ads are switched on so a later tap can reach the ad
            // branch; this tap still opens directly.
            if (AppUtils.adsEnabled) {
                if (AppUtils.clickCount >= VideoApplication.prefs.getInt("Count_Click", 3)) {
                    // A finishing activity gets no dialog, but the delayed open is still posted.
                    if (!host.activity.isFinishing()) {
                        (host.dialog = new Dialog(host.activity, android.R.style.Theme_Material_Dialog)).requestWindowFeature(1);
                        host.dialog.setContentView(R.layout.loading_view);
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(host.dialog.getWindow().getAttributes());
                        params.width = -1;
                        params.height = -2;
                        params.gravity = 17;
                        host.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        host.dialog.getWindow().setAttributes(params);
                        host.dialog.setCancelable(false);
                        host.dialog.show();
                    }
                    // On this branch the viewer is opened by the runnable, not here.
                    new Handler().postDelayed(new OpenStoryRunnable(host, position), 1500);
                    return;
                }
                model = WhatsappPictureAdapter.statuses.get(position);
                intent = new Intent(host.activity, ViewWPImage_Activity.class);
            } else {
                AppUtils.adsEnabled = true;
                model = WhatsappPictureAdapter.statuses.get(position);
                intent = new Intent(host.activity, ViewWPImage_Activity.class);
            }
        } else {
            // Offline taps open directly and leave adsEnabled unchanged.
            model = WhatsappPictureAdapter.statuses.get(position);
            intent = new Intent(host.activity, ViewWPImage_Activity.class);
        }
        // These extras are shared by every direct branch: the status path goes in as video and the
        // list position as pos.
        intent.putExtra("video", model.getPath());
        intent.putExtra("atype", "1");
        intent.putExtra("pos", position);
        intent.putExtra("del", "abc");
        intent.putExtra("SAVED", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        host.activity.startActivity(intent);
    }

    public WhatsappStatusClickListener(WhatsappPictureAdapter host, int position) {
        this.host = host;
        this.position = position;
    }
}
