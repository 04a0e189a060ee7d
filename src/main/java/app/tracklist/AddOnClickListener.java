/*
 * Click handler for a track row's add-on area: bindTrackDetails attaches it, and a tap passes the
 * add-on's action to the adapter's SocialActionListener through onActionClick.
 */
package app.tracklist;

import android.view.View;

import net.welretro.android.struct.AddOn;

public final class AddOnClickListener implements View.OnClickListener {
    public final TrackAdapter adapter;
    public final AddOn addOn;

    public AddOnClickListener(TrackAdapter trackAdapter, AddOn addOn) {
        this.adapter = trackAdapter;
        this.addOn = addOn;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onActionClick(this.addOn.getAction());
    }
}
