/*
 * Base type for tab scroll strategies; the constructor ignores its argument.
 */
package app.scroll;

public abstract class ScrollMethod {
    public ScrollMethod(ScrollMethodMarker marker) {
    }
}
