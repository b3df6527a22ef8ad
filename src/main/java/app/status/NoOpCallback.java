package app.status;

/**
 * Stateless, so one shared instance serves every caller; a() does nothing.
 */
public final class NoOpCallback implements i.e.e {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void a() {
    }
}
