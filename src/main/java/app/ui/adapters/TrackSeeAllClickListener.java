/*
 * Opens the full view of one home track section when its see-all link is tapped. It reaches the
 * HomeFragment through a chain: the adapter's listener, cast to PlanCallbackWrapper, then that
 * listener's callback, then its launcher, cast to PlayerLauncher. It then passes the section
 * metadata's action to HomeFragment.showTrackDetails.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.SectionStyle;
import net.welretro.android.struct.TrackItems;

public final class TrackSeeAllClickListener implements View.OnClickListener {
    public final TrackSectionAdapter adapter;
    public final TrackItems trackSection;

    public TrackSeeAllClickListener(TrackSectionAdapter adapter, TrackItems trackSection) {
        this.adapter = adapter;
        this.trackSection = trackSection;
    }

    @Override
    public void onClick(View v) {
        TrackSectionAdapter.TrackSectionListener callback = adapter.listener;
        SectionStyle itemsMetaData = trackSection.getTrackItemsMetaData();
        // TrackSectionAdapter only accepts a PlanCallbackWrapper, but the launcher must also be a
        // PlayerLauncher or this line throws ClassCastException.
        PlayerLauncher launcher = (PlayerLauncher) ((PlanCallbackWrapper) callback).callback.launcher;
        AppAction action = itemsMetaData.getAction();
        HomeFragment.showTrackDetails(launcher.owner, action);
    }
}
