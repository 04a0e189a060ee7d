package app.ui.adapters;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Page fragments and their titles are held in two parallel lists; index i in each describes the
 * same page.
 */
public final class TabPagerAdapter extends androidx.fragment.app.b0_2 {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    // Number of fragments in the pager
    @Override
    public int c() {
        return fragments.size();
    }

    /**
     * Appends to both lists in one step, so a fragment and its title always share the same index.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
