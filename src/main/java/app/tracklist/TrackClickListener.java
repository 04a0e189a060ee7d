package app.tracklist;

import android.view.View;

import net.welretro.android.struct.Track;

/**
 * A tap on a track row: the screen plays its list from the row's position or, in selection mode,
 * the adapter toggles the track. The row's position is kept as it was at bind time.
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
        if (track.isChangeCheckbox()) {
            adapter.onTrackClick(track);
        } else {
            adapter.listener.onPlayTracks(position, adapter.tracks);
        }
    }
}
