/*
 * Shared pause callback with an empty body, so a download pause triggers no action here.
 */
package app.facebook.fragment;

import com.downloader.OnPauseListener;

public final class NoOpPauseListener implements OnPauseListener {

    public static final NoOpPauseListener INSTANCE = new NoOpPauseListener();

    @Override
    public final void onPause() {
    }
}
