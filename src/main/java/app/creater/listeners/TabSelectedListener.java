package app.creater.listeners;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import video.downloader.storydownloader.zenvolio.activity.DPTabsActivity;

/**
 * Keeps the ViewPager in step with the tab strip. The activity argument is not kept.
 */
public class TabSelectedListener implements TabLayout.d {
    public final ViewPager pager;
    public final TabLayout tabLayout;

    public TabSelectedListener(DPTabsActivity tabsActivity, ViewPager viewPager, TabLayout tabLayout) {
        this.pager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public void c(TabLayout.Tab tab) {
        // Smooth-scrolls the pager, then visits every tab. A null tab throws NullPointerException.
        this.pager.setCurrentItem(tab.d, true);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = this.tabLayout.h(i);
            Objects.requireNonNull(tabAt);
            h.b.a.c(((TabLayout.Tab) tabAt).g, null);
        }
    }

    /**
     * Unselect and reselect need no action.
     */
    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }
}
