/*
 * Toggles playback of the viewer activity's VideoView and swaps the pauseImage icon to match.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final ViewWPImage_Activity viewWpActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewWPImage_Activity viewWPImage_Activity = this.viewWpActivity;
        Objects.requireNonNull(viewWPImage_Activity);
        AppUtils.clickCount++;
        // The current playing state chooses the branch. While playing it pauses and shows the play
        // icon; otherwise it starts and shows the pause icon. The icon therefore always shows the
        // action the next tap will take.
        if (viewWPImage_Activity.videoView.isPlaying()) {
            viewWPImage_Activity.videoView.pause();
            viewWPImage_Activity.pauseImage.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
            return;
        }
        viewWPImage_Activity.videoView.start();
        viewWPImage_Activity.pauseImage.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
    }

    public PlayPauseClickListener(ViewWPImage_Activity viewWpActivity) {
        this.viewWpActivity = viewWpActivity;
    }
}
