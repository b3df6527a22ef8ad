/*
 * Singleton tag for which TabScrollListener smooth-scrolls directly to the target.
 */
package app.scroll;

public final class JumpScroll extends ScrollMethod {
    public static final JumpScroll INSTANCE = new JumpScroll();

    public JumpScroll() {
        super(null);
    }
}
