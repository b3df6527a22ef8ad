/*
 * Shared pause listener that ignores pause events; downloadStory attaches INSTANCE to every
 * request.
 */
package app.status;

import com.downloader.OnPauseListener;

public final class NoOpDownloadListener implements OnPauseListener {
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onPause() {
    }
}
