/*
 * Calls onRefresh on the host TrackListAdapter2's listener when tapped, reading that listener at
 * click time.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.Track;

public final class RetryClickListener implements View.OnClickListener {
    public final TrackListAdapter2 host;

    public RetryClickListener(TrackListAdapter2 host, Track track){
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.listener.onRefresh();
    }
}
