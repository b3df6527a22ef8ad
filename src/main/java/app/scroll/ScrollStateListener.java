/*
 * Scroll listener that keeps TabSyncHelper.state and the tabs in step with the RecyclerView.
 * onScrollStateChanged records when a drag starts and when the list comes to rest. onScrolled
 * calls the helper's followList so the tabs track the list, except while a tab-triggered scroll is
 * under way.
 */
package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final TabSyncHelper tabSyncHelper;

    public ScrollStateListener(TabSyncHelper tabSyncHelper) {
        this.tabSyncHelper = tabSyncHelper;
    }

    /**
     * SETTLING leaves the state as it is, so a scroll started by a tab tap stays TAB_SELECTED
     * until the list goes idle.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag hands the tabs to the list until the list comes to rest.
        tabSyncHelper.state = newState == RecyclerView.SCROLL_STATE_DRAGGING ? ScrollState.RECYCLERVIEW_SCROLLING : newState == RecyclerView.SCROLL_STATE_IDLE ? ScrollState.IDLE : tabSyncHelper.state;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Skipped during TAB_SELECTED, so scrolling that a tab tap started does not feed back into
        // tab selection.
        if (this.tabSyncHelper.state != ScrollState.TAB_SELECTED) {
            this.tabSyncHelper.followList();
            LinearLayoutManager linearLayoutManager = this.tabSyncHelper.layoutManager;
            if (linearLayoutManager.findLastVisibleItemPosition() == TabSyncHelper.resolveLayoutManager(this.tabSyncHelper).getItemCount() - 1) {
                int findLastVisibleItemPosition = TabSyncHelper.resolveLayoutManager(this.tabSyncHelper).findLastVisibleItemPosition();
            } else if (TabSyncHelper.resolveLayoutManager(this.tabSyncHelper).findFirstVisibleItemPosition() == 0) {
                int findFirstVisibleItemPosition = TabSyncHelper.resolveLayoutManager(this.tabSyncHelper).findFirstVisibleItemPosition();
            }
        }
    }
}
