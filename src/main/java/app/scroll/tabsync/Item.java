package app.scroll.tabsync;

import app.scroll.InstantScroll;
import app.scroll.ScrollMethod;

/**
 * Configuration of a TabSyncHelper, handed to its config function once on construction. method
 * is how TabScrollListener moves the list when a tab is selected; it starts as InstantScroll.
 */
public class Item {
    public ScrollMethod method = InstantScroll.INSTANCE;
}
