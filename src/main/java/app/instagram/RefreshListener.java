/*
 * Swipe-to-refresh handler that gives WhatsappStatusFragment a new empty list and reloads its
 * statuses.
 */
package app.instagram;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final WhatsappStatusFragment fragment;
  
  @Override
  public final void onRefresh() {
    WhatsappStatusFragment fragment = this.fragment;
    fragment.statusList = new ArrayList<>();
    fragment.loadStatuses();
    // The spinner stops at once, because loadStatuses works in the background and updates the grid
    // itself when done.
    fragment.swipeRefreshLayout.setRefreshing(false);
  }
  
  public RefreshListener(WhatsappStatusFragment fragment) {
    this.fragment = fragment;
  }
}
