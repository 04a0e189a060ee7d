/*
 * Plays the first page of a collection's tracks. The CollectionCallback host gives the activity
 * and the collection id. The paging parameters let the player fetch more pages from
 * "getCollectionTracks".
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

import app.player.PlayerController;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

public final class TrackListLoader {
    public boolean loading = false;
    public final TrackListHost owner;

    public interface TrackListHost {
    }

    /**
     * The only constructor takes a CollectionCallback, so owner is always one.
     */
    public TrackListLoader(CollectionCallback collectionTracksHost) {
        this.owner = collectionTracksHost;
    }

    public static void loadTracks(TrackListLoader trackListLoader, TracksResponse tracksResponse) {
        // This cast holds because the constructor only accepts a CollectionCallback.
        CollectionCallback host = (CollectionCallback) trackListLoader.owner;
        // The player is built on the activity of the host's owner.
        PlayerController playerController = new PlayerController(host.owner.getFragmentActivity());
        ArrayList<Track> tracks = (ArrayList) tracksResponse.getTracks();
        String collectionId = String.valueOf(host.collection.getId());
        HashMap params = new HashMap<>();
        // Offset "0" marks the first page; "collection_id" and "sort" go with each later page
        // request.
        params.put("offset", "0");
        params.put("collection_id", String.valueOf(collectionId));
        params.put("sort", "welretro");
        // Playback starts at the first track, and isEnd tells the player whether more pages
        // follow.
        playerController.play(tracks, 0, params, "getCollectionTracks", tracksResponse.isEnd(), true, false);
    }
}
