package app.facebook.fragment;

import com.downloader.OnStartOrResumeListener;

/**
 * Stateless callback that ignores onStartOrResume(); one shared instance is reused.
 */
public final class NoOpCallbackListener implements OnStartOrResumeListener {

    public static final NoOpCallbackListener INSTANCE = new NoOpCallbackListener();

    @Override
    public final void onStartOrResume() {
    }
}
