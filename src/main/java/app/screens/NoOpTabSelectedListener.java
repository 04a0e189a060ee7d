/*
 * Implements every TabLayout tab selection callback as an empty method, so tab changes trigger no
 * extra work here.
 */
package app.screens;

import com.google.android.material.tabs.TabLayout;

public final class NoOpTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
