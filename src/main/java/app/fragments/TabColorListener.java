package app.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;

/**
 * Recolours a tab's icon in place: #F2C94C in b, #7D7D7D in c, nothing in a.
 */
public final class TabColorListener implements TabLayout.d_2 {
    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        tab.a.setColorFilter(Color.parseColor("#F2C94C"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        tab.a.setColorFilter(Color.parseColor("#7D7D7D"), PorterDuff.Mode.SRC_IN);
    }
}
