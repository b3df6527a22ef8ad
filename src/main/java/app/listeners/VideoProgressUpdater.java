package app.listeners;

import android.os.Handler;

import video.downloader.storydownloader.activity.ViewWPImage_Activity;

/**
 * Refreshes the time label and the seek bar from the video position once a second.
 */
public class VideoProgressUpdater implements Runnable {
    public final ViewWPImage_Activity activity;
    public final Handler handler;

    public VideoProgressUpdater(ViewWPImage_Activity viewWPImage_Activity, Handler handler) {
        this.activity = viewWPImage_Activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            this.activity.currentPosition = this.activity.videoView.getCurrentPosition();
            this.activity.currentTimeText.setText(this.activity.formatTime(this.activity.currentPosition));
            this.activity.seekBar.setProgress(this.activity.currentPosition);
            // Reposts itself on each run, until the activity removes it at destroy. An
            // IllegalStateException skips the repost and ends the loop.
            this.handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
