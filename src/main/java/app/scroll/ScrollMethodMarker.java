/*
 * Empty abstract type used as ScrollMethod's constructor parameter type.
 */
package app.scroll;

public abstract class ScrollMethodMarker {
}
