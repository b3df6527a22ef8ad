package app.facebook.fragment;

/**
 * Stateless pause callback that ignores the event; one shared instance is reused.
 */
public final class PauseListener implements i.e.c {

    public static final PauseListener INSTANCE = new PauseListener();

    @Override
    public final void onPause() {
    }
}
