package app.listeners;

import com.downloader.OnStartOrResumeListener;

/**
 * Stateless, so one shared INSTANCE serves all callers; onStartOrResume() does nothing.
 */
public final class NoOpCallback implements OnStartOrResumeListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
    @Override
    public final void onStartOrResume() {
        // Nothing to do
    }
}
