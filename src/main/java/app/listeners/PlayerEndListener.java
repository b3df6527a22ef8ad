package app.listeners;

import video.downloader.storydownloader.activity.VideoPlayer_Activity;

// Callback with no effect
public final class PlayerEndListener implements com.downloader.OnStartOrResumeListener {
    /**
     * One shared instance; a() only reads a constant and changes nothing.
     */
    public static final PlayerEndListener instance = new PlayerEndListener();

    @Override
    public final void onStartOrResume() {
        int i = VideoPlayer_Activity.NO_RESULT;
    }
}
