package app.listeners;

import video.downloader.storydownloader.activity.VideoPlayer_Activity;

// Pause callback with no effect
public final class PlayerPauseListener implements com.downloader.OnPauseListener {
    /**
     * One shared instance; onPause only reads a constant and changes nothing.
     */
    public static final PlayerPauseListener instance = new PlayerPauseListener();

    @Override
    public final void onPause() {
        int i = VideoPlayer_Activity.NO_RESULT;
    }
}
