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
     * Moves to a tab from code: selects it, which makes TabScrollListener move the list to the
     * tab's first item with scrollMethod (or the config's method while scrollMethod is null).
     */
    public class Scroller {
        public ScrollMethod scrollMethod;

        public void scrollTo(int tabIndex) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            if (tab == null || tab.isSelected()) {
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
