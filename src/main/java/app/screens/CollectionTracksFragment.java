/*
 * Pages a collection's tracks into the shared track list. refreshTracks restarts from offset 0
 * with the shimmer allowed. checkLoadMore appends the next page from the current list size once
 * the user nears the end.
 */
package app.screens;

import net.welretro.android.webservice.ApiClient;

public class CollectionTracksFragment extends AttachmentAdapter {

    /**
     * Fires once the shown row is within 5 of the last loaded track. For example, with 20 tracks
     * and i = 15, 20 - 15 = 5 passes the check. The next request then starts at offset 20,
     * appends, and shows no shimmer.
     */
    @Override public final void checkLoadMore(int i) {
        if (tracks.size() - i <= 5 && !loader.hasMore) {
            this.loadCollectionTracks(tracks.size(), false, true);
        }
    }

    /**
     * The base refresh runs first, then page 0 is requested to replace the list rather than append
     * to it.
     */
    @Override public final void refreshTracks() {
        super.refreshTracks();
        this.loadCollectionTracks(0, true, false);
    }

    public final void loadCollectionTracks(int offset, boolean allowShimmer, boolean append) {
        // The map is cleared on every call, so it only holds the arguments of the latest request.
        requestParams.clear();
        requestParams.put("offset", String.valueOf(offset));
        lastRequestName = "getCollectionTracks";
        // requestParams mirrors the API arguments, including the fixed "welretro" sort, for later
        // playback.
        requestParams.put("collection_id", String.valueOf(collection.getId()));
        requestParams.put("sort", "welretro");
        loader.scheduleLoad(ApiClient.getApiService()
                        .getCollectionTracks(String.valueOf(offset),
                                0L,
                                String.valueOf(collection.getId()),
                                "welretro",
                                0),
                allowShimmer,
                append);
    }
}
