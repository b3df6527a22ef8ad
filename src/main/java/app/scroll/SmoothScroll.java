/*
 * Strategy holding a threshold: the most items TabScrollListener animates across.
 */
package app.scroll;

public final class SmoothScroll extends ScrollMethod {
    public final int threshold;

    public SmoothScroll(int i) {
        super(null);
        this.threshold = i;
    }
}
