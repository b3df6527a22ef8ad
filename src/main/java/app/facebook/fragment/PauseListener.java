/*
 * Shared pause callback with an empty body, so pausing triggers nothing here.
 */
package app.facebook.fragment;

import com.downloader.OnPauseListener;

public final class PauseListener implements OnPauseListener {

    public static final PauseListener INSTANCE = new PauseListener();

    @Override
    public final void onPause() {
    }
}
