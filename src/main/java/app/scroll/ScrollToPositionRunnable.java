/*
 * Runnable that, when run, smooth-scrolls the given RecyclerView to the stored position;
 * TabScrollListener posts it after its near-target jump.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int i, int i2) {
        this.recyclerView = recyclerView;
        this.position = i;
    }

    @Override
    public final void run() {
        this.recyclerView.smoothScrollToPosition(this.position);
    }
}
