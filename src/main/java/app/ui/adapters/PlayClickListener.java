/*
 * On a click, takes the action from the section's CollectionCategoryMetaData and opens it with
 * HomeFragment.showTrackDetails. It reaches the fragment through the adapter's listener, which
 * must be a PlayerLauncher.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.HomePageData;
import net.welretro.android.struct.SectionHeader4;

public final class PlayClickListener implements View.OnClickListener {
    public final HomeSectionAdapter adapter;
    public final HomePageData item;

    public PlayClickListener(HomeSectionAdapter adapter, HomePageData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionHeader4 header = item.getCollectionCategoryMetaData();
        PlayerLauncher launcher = (PlayerLauncher) adapter.listener;
        HomeFragment.showTrackDetails(launcher.owner, header.getAction());
    }
}
