/*
 * Records whether a tab tap, a list drag, or nothing is driving the sync.
 */
package app.scroll;

public enum ScrollState {
    IDLE,
    TAB_SELECTED,
    RECYCLERVIEW_SCROLLING;

    ScrollState() {
    }
}
