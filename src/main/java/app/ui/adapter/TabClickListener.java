package app.ui.adapter;

import android.view.View;

import concurrent.DelegatingListener;

import app.brilavio.fragments.BrilavioTabsFragment;

import app.ui.lists.MultiTypeAdapter2;

import net.welretro.android.struct.entities.BrilavioTab;

/**
 * Reaches the fragment through the adapter host's delegate target. The host must be a
 * DelegatingListener wrapping a BrilavioTabsFragment.
 */
public final class TabClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 adapter;
    public final BrilavioTab tab;

    public TabClickListener(MultiTypeAdapter2 multiTypeAdapter2, BrilavioTab brilavioTab) {
        this.adapter = multiTypeAdapter2;
        this.tab = brilavioTab;
    }

    @Override
    public void onClick(View view) {
        ((BrilavioTabsFragment) ((DelegatingListener) this.adapter.host).target).selectTab(this.tab);
    }
}
