package app.status;

import h.n.b.g1;
import h.n.b.m1;

import java.util.List;

/**
 * Page n is fragments.get(n), so page count and order follow the list.
 */
public class FragmentsPagerAdapter extends m1 {
    public final List<h.n.b.y> fragments;

    public FragmentsPagerAdapter(g1 manager, List<h.n.b.y> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public h.n.b.y a(int n) {
        return this.fragments.get(n);
    }
}
