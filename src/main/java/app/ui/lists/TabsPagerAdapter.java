package app.ui.lists;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pager adapter that keeps fragments and their tab titles in two parallel lists.
 */
public final class TabsPagerAdapter extends androidx.fragment.app.Y {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public TabsPagerAdapter(FragmentManager b) {
        super(b);
    }

    /**
     * Both lists are always appended together, so index i in each refers to the same tab.
     */
    public final void addFragment(final Fragment fragment, final String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

}
