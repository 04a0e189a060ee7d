/*
 * Follows the same path as ItemPlayClickListener, casting the adapter's listener to PlayerLauncher
 * to reach its HomeFragment, but the action it passes to showTrackDetails comes from the item's
 * general collections metadata.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.HomePageData;

public final class ItemPlayNextClickListener implements View.OnClickListener {
    public final HomeSectionAdapter owner;
    public final HomePageData item;

    public ItemPlayNextClickListener(HomeSectionAdapter adapter, HomePageData homePageData) {
        this.owner = adapter;
        this.item = homePageData;
    }

    @Override
    public void onClick(View view) {
        final HomePageData data = this.item;
        final HomeFragment fragment = ((PlayerLauncher) this.owner.listener).owner;
        // A null result from getGeneralCollectionsMetaData throws here.
        final AppAction action = data.getGeneralCollectionsMetaData().getAction();
        HomeFragment.showTrackDetails(fragment, action);
    }
}
