package app.listeners;

// Shared stateless callback instance
public final class NoOpAdCallback implements i.h.b.b.a.y.c {
    /**
     * One shared instance serves every caller, as the class has no fields.
     */
    public static final NoOpAdCallback instance = new NoOpAdCallback();
}
