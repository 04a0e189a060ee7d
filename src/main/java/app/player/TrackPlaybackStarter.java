/*
 * Finds a track by id within an artist's track list, then either loads it into the player or shows
 * a notification dialog first. The list comes from a cached TracksResponse when cacheKey is set,
 * otherwise from the artist-tracks API through ArtistTracksCallback. Both paths end in
 * startPlayback.
 */
package app.player;

import androidx.fragment.app.FragmentActivity;

import dialogs.TrackNotificationDialog;

import java.util.ArrayList;

import app.navigation.ArtistTracksTask;
import app.navigation.TrackLoader;

import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import network.ApiClient;

import utils.AppUtils;

public final class TrackPlaybackStarter {

    public final FragmentActivity host;
    public String artistId;
    public String trackId;
    public String cacheKey;

    public TrackPlaybackStarter(FragmentActivity host) {
        this.host = host;
        new ArrayList<>();
    }

    public final void loadTracks(boolean shouldPlay) {
        if (cacheKey != null) {
            final TracksResponse cached = (TracksResponse) AppUtils.deserialize(TracksResponse.class, cacheKey);
            // A cached list passes its own size as the loader's offset, so a cache of 40 tracks
            // passes 40.
            startPlayback(cached, shouldPlay, cached.getTracks().size());
        } else {
            ApiClient.getApi().getArtistTracks("0", String.valueOf(artistId), "new")
                    .enqueue(new ArtistTracksCallback(this, shouldPlay));
        }
    }

    public final void startPlayback(TracksResponse response, boolean shouldPlay, int offset) {
        final TrackLoader loader = new TrackLoader();
        if (host != null && !host.isDestroyed()) {
            loader.label = trackId;
            loader.artistId = artistId;
            loader.offset = offset;
            FragmentActivity activity = host;
            ArrayList<Track> loadedTracks = new ArrayList<>();
            Track selectedTrack = new Track();
            loadedTracks.addAll(response.getTracks());
            // trackId must parse as an int; a null or non-numeric id throws NumberFormatException.
            int targetTrackId = Integer.parseInt(loader.label);
            int targetIndex = -1;
            for (Track track : loadedTracks) {
                if (track.getId() == targetTrackId) {
                    targetIndex = loadedTracks.indexOf(track);
                    break;
                }
            }
            // When no track matches, targetIndex stays -1 and an empty Track goes to the dialog.
            if (targetIndex != -1) {
                selectedTrack = loadedTracks.get(targetIndex);
            }
            // When shouldPlay is false the list loads at once; when true, the dialog gets a task
            // carrying the same loader, index and list.
            if (!shouldPlay) {
                loader.loadTracks(targetIndex, activity, loadedTracks, loader.artistId, response.isEnd());
            } else {
                new TrackNotificationDialog(activity, selectedTrack, new ArtistTracksTask(loader, targetIndex, activity, loadedTracks, response)).show();
            }
        }
    }
}
