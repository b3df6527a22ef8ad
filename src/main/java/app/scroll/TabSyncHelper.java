package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.scroll.tabsync.Item;
import kotlin.jvm.functions.Function1;

/**
 * Keeps a TabLayout and a RecyclerView in step: positions holds, for each tab index, the adapter
 * position where that tab's items start. The caller adds scrollListener and tabListener and then
 * sets isAttached.
 */
public class TabSyncHelper {
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final List<Integer> positions;
    public final Item config = new Item();
    public final ScrollStateListener scrollListener;
    public final TabScrollListener tabListener;
    public final Scroller scroller = new Scroller();
    public LinearLayoutManager layoutManager;
    public ScrollState state = ScrollState.IDLE;
    public boolean isAttached;

    public TabSyncHelper(TabLayout tabLayout, RecyclerView recyclerView, List<Integer> positions, Function1 configure) {
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.positions = positions;
        configure.invoke(config);
        this.scrollListener = new ScrollStateListener(this);
        this.tabListener = new TabScrollListener(this);
        resolveLayoutManager(this);
    }

    /**
     * The list's layout manager, which must be a LinearLayoutManager (GridLayoutManager is one).
     */
    public static LinearLayoutManager resolveLayoutManager(TabSyncHelper helper) {
        if (helper.layoutManager == null) {
            helper.layoutManager = (LinearLayoutManager) helper.recyclerView.getLayoutManager();
        }
        return helper.layoutManager;
    }

    /**
     * Selects, without moving the list, the tab whose frames the list shows: the last tab once the
     * list's end shows, else the tab of the first visible item.
     */
    public void followList() {
        LinearLayoutManager manager = resolveLayoutManager(this);
        int position = manager.findLastVisibleItemPosition() == manager.getItemCount() - 1 ? manager.getItemCount() - 1 : manager.findFirstVisibleItemPosition();
        int index = 0;
        while (index + 1 < tabLayout.getTabCount() && positions.get(index + 1) <= position) {
            index++;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (position >= 0 && tab != null && !tab.isSelected()) {
            ScrollState was = state;
            state = ScrollState.RECYCLERVIEW_SCROLLING;
            tab.select();
            state = was;
        }
    }

    /**
     * The opening move to a tab from code (the category the frame was picked in): the first
     * scrollTo selects that tab, which makes TabScrollListener move the list to the tab's first
     * item with scrollMethod (or the config's method while scrollMethod is null). Later calls (after
     * a scroll or a picked photo) leave the place to the user's taps and drags.
     */
    public class Scroller {
        public ScrollMethod scrollMethod;
        public boolean moved;

        public void scrollTo(int tabIndex) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            if (moved || tab == null) {
                return;
            }
            moved = true;
            if (tab.isSelected()) {
                return;
            }
            ScrollMethod configured = config.method;
            if (scrollMethod != null) {
                config.method = scrollMethod;
            }
            state = ScrollState.IDLE;
            tab.select();
            config.method = configured;
        }
    }
}
