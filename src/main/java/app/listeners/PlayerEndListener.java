package app.listeners;

// Callback with no effect
public final class PlayerEndListener implements com.downloader.OnStartOrResumeListener {
    /**
     * One shared instance; onStartOrResume() does nothing.
     */
    public static final PlayerEndListener instance = new PlayerEndListener();

    @Override
    public final void onStartOrResume() {
    }
}
