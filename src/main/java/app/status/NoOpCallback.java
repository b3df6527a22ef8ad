package app.status;

import com.downloader.OnStartOrResumeListener;

/**
 * Stateless, so one shared instance serves every caller; onStartOrResume() does nothing.
 */
public final class NoOpCallback implements OnStartOrResumeListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onStartOrResume() {
    }
}
