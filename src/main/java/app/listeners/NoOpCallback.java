package app.listeners;

import i.e.e;

/**
 * Stateless, so one shared INSTANCE serves all callers; a() does nothing.
 */
public final class NoOpCallback implements e {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
    @Override
    public final void a() {
        // Nothing to do
    }
}
