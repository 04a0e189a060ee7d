package app.tracklist;

import android.view.View;

import net.welretro.android.struct.Track;

/**
 * A tap on a track row: the adapter opens the track's artists or, in selection mode, toggles the
 * track. The row's position is kept as it was at bind time.
 */
public final class TrackClickListener implements View.OnClickListener {
    public final TrackAdapter adapter;
    public final Track track;
    public final int position;

    public TrackClickListener(TrackAdapter adapter, Track track, int position) {
        this.adapter = adapter;
        this.track = track;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onTrackClick(track);
    }
}
