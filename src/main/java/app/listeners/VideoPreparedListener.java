/*
 * Runs when the viewer's video is ready. It reads the position and the duration, fills the total
 * and current time labels, and sizes the seek bar to the duration in milliseconds. It then starts
 * the once-a-second VideoProgressUpdater loop and attaches VideoSeekBarListener for user seeks.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.TextView;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ViewWPImage_Activity activity;

    public VideoPreparedListener(ViewWPImage_Activity viewWPImage_Activity) {
        this.activity = viewWPImage_Activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ViewWPImage_Activity viewWPImage_Activity = this.activity;
        viewWPImage_Activity.currentPosition = viewWPImage_Activity.videoView.getCurrentPosition();
        viewWPImage_Activity.videoDuration = viewWPImage_Activity.videoView.getDuration();
        ((TextView) viewWPImage_Activity.findViewById(R.id.total)).setText(viewWPImage_Activity.formatTime(viewWPImage_Activity.videoDuration));
        viewWPImage_Activity.currentTimeText.setText(viewWPImage_Activity.formatTime(viewWPImage_Activity.currentPosition));
        // With the max set to the duration, the bar's progress and videoView positions share one
        // unit; a 15000 ms clip gives a bar from 0 to 15000.
        viewWPImage_Activity.seekBar.setMax(viewWPImage_Activity.videoDuration);
        // The activity's handler runs the updates; a new preparation replaces the earlier loop, and
        // the first refresh comes 1000 ms later.
        Handler handler = viewWPImage_Activity.progressHandler;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new VideoProgressUpdater(viewWPImage_Activity, handler), 1000);
        // VideoSeekBarListener acts only when a drag ends, seeking to the bar's progress.
        viewWPImage_Activity.seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(viewWPImage_Activity));
    }
}
