/*
 * On tap, reaches the HomeFragment through the adapter's listener, which must be a PlayerLauncher
 * or the cast throws, and passes the action from the item's exclusive tracks metadata to
 * HomeFragment.showTrackDetails.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.HomePageData;

public final class ItemPlayClickListener implements View.OnClickListener {
    public final HomeSectionAdapter owner;
    public final HomePageData item;

    public ItemPlayClickListener(HomeSectionAdapter adapter, HomePageData homePageData) {
        this.owner = adapter;
        this.item = homePageData;
    }

    @Override
    public void onClick(View view) {
        final HomePageData data = this.item;
        final HomeFragment fragment = ((PlayerLauncher) this.owner.listener).owner;
        // getExclusiveTracksMetaData must return a non-null value or this line throws.
        final AppAction action = data.getExclusiveTracksMetaData().getAction();
        HomeFragment.showTrackDetails(fragment, action);
    }
}
