/*
 * Pager adapter backed by a caller-supplied list of fragments; the page count and each page come
 * straight from that list.
 */
package app.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        // The list is held, not copied, so later changes by the caller change the pages.
        this.fragments = fragments;
    }

    /** Starts with an empty list that the caller fills before setting the adapter. */
    public FragmentsPagerAdapter(FragmentManager manager) {
        this(manager, new ArrayList<>());
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int n) {
        // n must be from 0 to size minus 1, or get throws.
        return this.fragments.get(n);
    }
}
