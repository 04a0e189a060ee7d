package app.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;

/**
 * Recolours a tab's icon in place: #F2C94C when selected, #7D7D7D when unselected, nothing when
 * reselected.
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.getIcon().setColorFilter(Color.parseColor("#F2C94C"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.getIcon().setColorFilter(Color.parseColor("#7D7D7D"), PorterDuff.Mode.SRC_IN);
    }
}
