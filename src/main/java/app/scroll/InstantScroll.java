/*
 * Singleton tag for which TabScrollListener calls scrollToPosition, with no animation.
 */
package app.scroll;

public final class InstantScroll extends ScrollMethod {
    public static final InstantScroll INSTANCE = new InstantScroll();

    public InstantScroll() {
        super(null);
    }
}
