/*
 * Lets the user seek the viewer's video with the seek bar. Only the release of a drag acts: it
 * stores the bar's progress as currentPosition and seeks videoView there.
 */
package app.listeners;

import android.widget.SeekBar;

import video.downloader.storydownloader.activity.ViewWPImage_Activity;

public class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ViewWPImage_Activity activity;

    public VideoSeekBarListener(ViewWPImage_Activity viewWPImage_Activity) {
        this.activity = viewWPImage_Activity;
    }

    /**
     * Progress changes, including those made by VideoProgressUpdater, are ignored, so the
     * per-second updates never trigger a seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.currentPosition = seekBar.getProgress();
        this.activity.videoView.seekTo(this.activity.currentPosition);
    }
}
