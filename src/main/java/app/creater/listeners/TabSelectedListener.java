/*
 * Keeps a ViewPager in step with a TabLayout. Selecting a tab scrolls the pager to the same
 * position with smooth animation, then clears the tooltip of every tab, so long-pressing a tab
 * shows none. The DPTabsActivity argument is not kept, and unselect and reselect do nothing.
 */
package app.creater.listeners;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager pager;
    public final TabLayout tabLayout;

    public TabSelectedListener(DPTabsActivity tabsActivity, ViewPager viewPager, TabLayout tabLayout) {
        this.pager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.pager.setCurrentItem(tab.getPosition(), true);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = this.tabLayout.getTabAt(i);
            Objects.requireNonNull(tabAt);
            TooltipCompat.setTooltipText(tabAt.view, null);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
