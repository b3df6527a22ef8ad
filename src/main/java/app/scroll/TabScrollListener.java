package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.scroll.tabsync.Item;

/**
 * Of the three tab callbacks only onTabSelected has a body. It moves the list to the selected tab's position
 * using the ScrollMethod in TabSyncHelper's config.
 */
public final class TabScrollListener implements TabLayout.OnTabSelectedListener {
    public final TabSyncHelper tabSyncHelper;

    public TabScrollListener(TabSyncHelper tabSyncHelper) {
        this.tabSyncHelper = tabSyncHelper;
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public void onTabSelected(TabLayout.Tab tab) {
        // Skipped while state is RECYCLERVIEW_SCROLLING. Otherwise state becomes TAB_SELECTED,
        // which makes ScrollStateListener skip its own handling.
        if (this.tabSyncHelper.state != ScrollState.RECYCLERVIEW_SCROLLING) {
            this.tabSyncHelper.state = ScrollState.TAB_SELECTED;
            RecyclerView recyclerView = this.tabSyncHelper.recyclerView;
            // positions must hold an adapter position for every tab index; the selected tab index
            // is the lookup key.
            int intValue = this.tabSyncHelper.positions.get(this.tabSyncHelper.tabLayout.getSelectedTabPosition()).intValue();
            Item scrollConfig = this.tabSyncHelper.config;
            ScrollMethod scrollMethod = scrollConfig.method;
            // Dispatch is by concrete type. A ScrollMethod subclass that matches none of these
            // branches causes no scroll at all.
            if (scrollMethod instanceof InstantScroll) {
                recyclerView.scrollToPosition(intValue);
            } else if (scrollMethod instanceof JumpScroll) {
                recyclerView.smoothScrollToPosition(intValue);
            } else if (scrollMethod instanceof SmoothScroll) {
                int i = ((SmoothScroll) scrollMethod).threshold;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // jump close to the target first so the smooth scroll covers at most the threshold
                        int jumpPosition = findFirstVisibleItemPosition;
                        // Example with threshold 5 and target 20: first visible 40 jumps to 25,
                        // first visible 3 jumps to 15, and first visible 18 does not jump.
                        if (findFirstVisibleItemPosition - intValue > i) {
                            jumpPosition = intValue + i;
                        } else if (findFirstVisibleItemPosition - intValue < (-i)) {
                            jumpPosition = intValue - i;
                        }
                        if (jumpPosition != findFirstVisibleItemPosition) {
                            layoutManager.scrollToPosition(jumpPosition);
                        }
                        // Posted, so the final smoothScrollToPosition call runs on a later message-loop turn, after
                        // the scrollToPosition request above.
                        recyclerView.post(new ScrollToPositionRunnable(recyclerView, intValue, i));
                        return;
                    }
                    // Layout managers that are not LinearLayoutManager skip the jump. A null
                    // layout manager means nothing happens.
                    recyclerView.smoothScrollToPosition(intValue);
                }
            }
        }
    }
}
