package app.status;

/**
 * Shared no-op pause listener, since pausing needs no reaction here.
 */
public final class NoOpDownloadListener implements i.e.c {
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onPause() {
    }
}
