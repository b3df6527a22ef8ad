/*
 * Opens SelectionPhoto_Activity for a result when the photo control of DPMainCreater_Activity is
 * tapped, so the picked photo comes back to that activity's onActivityResult tagged with request
 * code 2020.
 */
package app.creater.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;
import video.downloader.storydownloader.dpcreater.activity.SelectionPhoto_Activity;

public final class PhotoSelectClickListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public PhotoSelectClickListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DPMainCreater_Activity mainActivity = activity;
        Objects.requireNonNull(mainActivity);
        mainActivity.startActivityForResult(new Intent(new Intent(mainActivity, SelectionPhoto_Activity.class)), 2020);
    }
}
