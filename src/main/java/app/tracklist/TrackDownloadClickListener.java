/*
 * Handles the download icon: a downloadable track is sent to the listener's onDownloadClick, any
 * other track opens the adapter's dialog chosen by dialogType.
 */
package app.tracklist;

import android.view.View;

import net.welretro.android.struct.Track;

public final class TrackDownloadClickListener implements View.OnClickListener {
    public final TrackAdapter adapter;
    public final Track track;

    public TrackDownloadClickListener(TrackAdapter trackAdapter, Track track) {
        this.adapter = trackAdapter;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        Track track = this.track;
        if (track.isDownloadable()) {
            this.adapter.listener.onDownloadClick(track);
        } else {
            this.adapter.showDialog();
        }
    }
}
