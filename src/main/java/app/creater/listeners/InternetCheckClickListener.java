/*
 * Handles a tap on DPMainCreater_Activity's rewarded panel. It plays the down1 animation on the
 * panel and hides it. It then shows a long toast with the internet_warning1 text when
 * VideoApplication reports no network.
 */
package app.creater.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;

public final class InternetCheckClickListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public InternetCheckClickListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DPMainCreater_Activity mainActivity = activity;
        Objects.requireNonNull(mainActivity);
        DPMainCreater_Activity.rewardedLayout.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.down1));
        DPMainCreater_Activity.rewardedLayout.setVisibility(View.GONE);
        try {
            if (!VideoApplication.isNetworkAvailable(mainActivity.getApplicationContext())) {
                // The literal 1 is Toast.LENGTH_LONG.
                Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getApplicationContext().getResources().getString(R.string.internet_warning1), 1).show();
            }
        } catch (Exception e) {
            // A failure in the network check is logged and the toast skipped; the panel stays
            // hidden either way.
            e.printStackTrace();
        }
    }
}
