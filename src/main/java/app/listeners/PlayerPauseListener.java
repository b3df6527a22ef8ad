package app.listeners;

// Pause callback with no effect
public final class PlayerPauseListener implements com.downloader.OnPauseListener {
    /**
     * One shared instance; onPause does nothing.
     */
    public static final PlayerPauseListener instance = new PlayerPauseListener();

    @Override
    public final void onPause() {
    }
}
