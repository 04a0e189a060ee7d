/*
 * Supplies a view pager with fragments and their tab titles from two parallel lists. addFragment
 * appends to both lists together, so index i in each refers to the same page. The page count is
 * the fragment count.
 */
package app.ui.lists;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public TabsPagerAdapter(FragmentManager b) {
        super(b);
    }

    public final void addFragment(final Fragment fragment, final String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(final int position) {
        // position must be below getCount(); an index out of range throws
        // IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return (CharSequence) this.titles.get(position);
    }

}
