/*
 * Opens the file at fragment.savedFilePath: paths containing ".mp4" go to VideoPlayer_Activity,
 * and others go to ViewImage_Activity with check "wp". Each tap increments AppUtils.clickCount.
 * When the device is online, ads are enabled and the count has reached the "Count_Click" pref
 * (default 3), it shows a non-cancelable loading dialog instead and runs OpenMediaRunnable 1.5
 * seconds later. When online with ads disabled, it turns them on and opens the file directly, so
 * later online taps go through the count check. An empty path does nothing.
 */
package app.instagram;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;
import video.downloader.storydownloader.application_class.VideoApplication;

public final class StatusItemClickListener implements View.OnClickListener {
    public final InstaDownloadFragment fragment;

    public StatusItemClickListener(InstaDownloadFragment instaDownloadFragment) {
        this.fragment = instaDownloadFragment;
    }

    @Override
    public final void onClick(View view) {
        InstaDownloadFragment instaDownloadFragment = this.fragment;
        Objects.requireNonNull(instaDownloadFragment);
        Intent intent;
        AppUtils.clickCount++;
        if (!instaDownloadFragment.savedFilePath.equals("")) {
            // Offline taps skip the count check and open the file directly.
            if (VideoApplication.isNetworkAvailable(instaDownloadFragment.requireContext())) {
                if (AppUtils.adsEnabled) {
                    // clickCount is shared with other listeners, so their taps count too. With the
                    // default of 3 and a count of 2 before this tap, the increment makes 3, and 3
                    // >= 3 takes the dialog path.
                    if (AppUtils.clickCount >= VideoApplication.prefs.getInt("Count_Click", 3)) {
                        // While the activity is finishing, no dialog is shown, but
                        // OpenMediaRunnable is still scheduled.
                        if (!instaDownloadFragment.requireActivity().isFinishing()) {
                            Dialog dialog = new Dialog(instaDownloadFragment.requireActivity(), android.R.style.Theme_Material_Dialog);
                            instaDownloadFragment.alertDialog = dialog;
                            // Feature 1 removes the dialog's title bar.
                            dialog.requestWindowFeature(1);
                            instaDownloadFragment.alertDialog.setContentView(R.layout.loading_view);
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.copyFrom(instaDownloadFragment.alertDialog.getWindow().getAttributes());
                            // Width -1 and height -2 mean match-parent and wrap-content, and
                            // gravity 17 centers the dialog.
                            layoutParams.width = -1;
                            layoutParams.height = -2;
                            layoutParams.gravity = 17;
                            // A ColorDrawable of 0 makes the window background fully transparent.
                            instaDownloadFragment.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            instaDownloadFragment.alertDialog.getWindow().setAttributes(layoutParams);
                            instaDownloadFragment.alertDialog.setCancelable(false);
                            instaDownloadFragment.alertDialog.show();
                        }
                        // The no-argument Handler posts to the current thread's looper, which here
                        // is the UI thread running onClick.
                        new Handler().postDelayed(new OpenMediaRunnable(instaDownloadFragment), 1500);
                        return;
                    } else if (new File(instaDownloadFragment.savedFilePath).exists()) {
                        // The check uses contains, so a path with ".mp4" anywhere in it is treated
                        // as video.
                        if (!instaDownloadFragment.savedFilePath.contains(".mp4")) {
                            intent = new Intent(instaDownloadFragment.context, ViewImage_Activity.class);
                            intent.putExtra("path", instaDownloadFragment.savedFilePath);
                            intent.putExtra("check", "wp");
                        } else {
                            intent = new Intent(instaDownloadFragment.context, VideoPlayer_Activity.class);
                            intent.putExtra("path", instaDownloadFragment.savedFilePath);
                        }
                        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing
                        // instance of the viewer forward instead of stacking a new one.
                        intent.addFlags(131072);
                        instaDownloadFragment.startActivity(intent);
                        return;
                    }
                } else {
                    // Ads are switched on before the file check, even if the file turns out to be
                    // missing.
                    AppUtils.adsEnabled = true;
                    if (new File(instaDownloadFragment.savedFilePath).exists()) {
                        if (!instaDownloadFragment.savedFilePath.contains(".mp4")) {
                            intent = new Intent(instaDownloadFragment.context, ViewImage_Activity.class);
                            intent.putExtra("path", instaDownloadFragment.savedFilePath);
                            intent.putExtra("check", "wp");
                        } else {
                            intent = new Intent(instaDownloadFragment.context, VideoPlayer_Activity.class);
                            intent.putExtra("path", instaDownloadFragment.savedFilePath);
                        }
                        intent.addFlags(131072);
                        instaDownloadFragment.startActivity(intent);
                        return;
                    }
                }
            } else if (new File(instaDownloadFragment.savedFilePath).exists()) {
                if (!instaDownloadFragment.savedFilePath.contains(".mp4")) {
                    intent = new Intent(instaDownloadFragment.context, ViewImage_Activity.class);
                    intent.putExtra("path", instaDownloadFragment.savedFilePath);
                    intent.putExtra("check", "wp");
                } else {
                    intent = new Intent(instaDownloadFragment.context, VideoPlayer_Activity.class);
                    intent.putExtra("path", instaDownloadFragment.savedFilePath);
                }
                intent.addFlags(131072);
                instaDownloadFragment.startActivity(intent);
                return;
            }
            // Reached when the file is missing on every branch except the dialog one; duration 0
            // is a short toast.
            Toast.makeText(instaDownloadFragment.context, "Data Deleted.", 0).show();
        }
    }
}
