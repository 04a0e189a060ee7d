/*
 * Passes a home section's action to HomeFragment.showTrackDetails when the section's action view
 * is clicked, together with the owner held by the adapter's listener.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;

import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.HomePageData;

public final class ActionClickListener implements View.OnClickListener {
    public final HomeSectionAdapter owner;
    public final HomePageData section;

    public ActionClickListener(HomeSectionAdapter homeSectionAdapter, HomePageData homePageData) {
        this.owner = homeSectionAdapter;
        this.section = homePageData;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HomeSectionAdapter.HomeSectionListener homeSectionListener = this.owner.listener;
        AppAction action = this.section.getCollectionMetaData().getAction();
        // The cast requires the adapter's listener to be a PlayerLauncher; with any other listener
        // type the click throws ClassCastException.
        HomeFragment.showTrackDetails(((PlayerLauncher) homeSectionListener).owner, action);
    }
}
