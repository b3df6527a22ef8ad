package app.facebook.fragment;

/**
 * Stateless pause callback that ignores the event; one shared instance serves every download.
 */
public final class NoOpPauseListener implements i.e.c {

    public static final NoOpPauseListener INSTANCE = new NoOpPauseListener();

    @Override
    public final void onPause() {
    }
}
