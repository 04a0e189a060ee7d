/*
 * Lists the tracks of the collection's type, paged by offset. setupTrackLoader loads offset 0 as
 * an urgent request, and onScrolled asks for the next page when few rows remain and no load is
 * running. loadRemoteTracks, given a non-null text, drops the cached response for that request,
 * clears the list and shows the empty layout with that text.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import retrofit2.Call;
import app.loaders.FileCache;
import network.ApiClient;
import network.ApiResponse;
import net.welretro.android.struct.TracksResponse;

public class TracksByTypeFragment extends TracksFragment {
    @Override
    public final void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
    }

    @Override
    public final void onScrolled(int dy) {
        // With 20 tracks, dy 16 leaves 4, which is at most 5, so the next page is fetched from
        // offset 20; dy 10 leaves 10 and returns.
        if (collectionTracks.size() - dy > 5 || tracksLoader.loadingActive) {
            return;
        }
        fetchTracks(collectionTracks.size(), false, true);
    }

    @Override
    public final void readShuffleSetting() {
        super.readShuffleSetting();
    }

    @Override
    public final void loadRemoteTracks(String cacheKey, Call<ApiResponse<TracksResponse>> call) {
        if (cacheKey == null) {
            return;
        }
        // The cache entry removed is the one keyed by the MD5 of this request's URL.
        String hash = FileCache.md5(call.request().url().toString());
        FileCache.deleteCache(hash);
        if (tracksLoader != null) {
            collectionTracks.clear();
            tracksLoader.items.clear();
            tracksAdapter.notifyDataSetChanged();
        }
        emptyTracksLayout.setVisibility(View.VISIBLE);
        emptyDescription.setText(cacheKey);
    }

    @Override
    public final void setupTrackLoader() {
        super.setupTrackLoader();
        fetchTracks(0, true, false);
    }

    public final void fetchTracks(int offset, boolean urgent, boolean explicit) {
        HashMap<String, String> params = trackIndexMap;
        // The shared trackIndexMap is cleared and refilled on each fetch, so it only holds the
        // latest offset and type.
        params.clear();
        params.put("offset", String.valueOf(offset));
        searchQuery = "getPlaylistTracksByType";
        String type = collection.getCollectionType();
        String pageKey = String.valueOf(offset);
        params.put("type", type);
        // The offset string is sent as the page key, together with the collection's type.
        Call<ApiResponse<TracksResponse>> call = ApiClient.getApi().getPlaylistTracksByType(pageKey, collection.getCollectionType());
        tracksLoader.loadPage(call, urgent, explicit);
    }
}
