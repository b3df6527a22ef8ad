/*
 * Gives the tab pager its pages: page i is FrameGridFragment.newInstance(i) and its title is entry
 * i of the names list. The page count is fixed when the adapter is built.
 */
package app.story.core.zenvolio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page per frame category: page i is the frame grid of category i, titled by its name.
 */
public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    public final int pageCount;
    public final ArrayList<String> titles;

    public TabsPagerAdapter(FragmentManager fragmentManager, int pageCount, ArrayList<String> names) {
        // Only the visible page is resumed. The state adapter keeps the saved state of pages it
        // drops, and recreates them later from their arguments.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
        this.titles = names;
    }

    @Override
    public Fragment getItem(int position) {
        return FrameGridFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The names list needs at least pageCount entries, or a title lookup throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
