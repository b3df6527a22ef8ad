package app.facebook.fragment;

/**
 * Stateless callback that ignores a(); one shared instance is reused.
 */
public final class NoOpCallbackListener implements i.e.e {

    public static final NoOpCallbackListener INSTANCE = new NoOpCallbackListener();

    @Override
    public final void a() {
    }
}
