/*
 * Callback that, on a positive answer, starts artist track playback from a stored list position;
 * the negative and dismiss answers do nothing.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import callbacks.Callback;

import net.welretro.android.struct.TracksResponse;

public final class ArtistTracksTask implements Callback {
    public final TracksResponse callbackHolder;
    public final int offset;
    public final FragmentActivity activity;
    public final TrackLoader loader;
    public final ArrayList tracks;

    /**
     * adapterPosition is stored as offset and later passed as the play index; a value of -1 makes
     * playback a no-op.
     */
    public ArtistTracksTask(TrackLoader loader, int adapterPosition, FragmentActivity activity, ArrayList playerTrackList, TracksResponse response) {
        this.loader = loader;
        this.offset = adapterPosition;
        this.activity = activity;
        this.tracks = playerTrackList;
        this.callbackHolder = response;
    }

    @Override
    public final void onPositive() {
        TrackLoader loader = this.loader;
        // The artist id comes from the loader, and the end flag comes from the response given at
        // construction.
        loader.loadTracks(offset,activity,tracks,loader.artistId,callbackHolder.isEnd());
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onDismiss() {
    }
}
