/*
 * No-op pause callback for the downloader library, shared as one instance.
 */
package app.listeners;

import com.downloader.OnPauseListener;

public final class PauseListener implements OnPauseListener {
    public static final PauseListener INSTANCE = new PauseListener();

    @Override
    public final void onPause() {
    }
}
