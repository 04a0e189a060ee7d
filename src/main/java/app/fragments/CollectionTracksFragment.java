/*
 * Extends the shared track-list screen so it pages through one collection's tracks. The first page
 * is requested right after the loader is set up, and later pages are requested as the user nears
 * the end of the list.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.ApiClient;

/**
 * Loads a collection's tracks sorted by "welretro" and fetches further pages while scrolling.
 */
public class CollectionTracksFragment extends TracksFragment {
    @Override
    public void readShuffleSetting() {
        super.readShuffleSetting();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupTrackLoader() {
        super.setupTrackLoader();
        // The first request uses offset 0 and replaces the list instead of appending to it.
        loadCollectionTracks(0, true, false);
    }

    @Override
    public void onScrolled(int lastVisibleItem) {
        // Example: with 40 tracks loaded and item 36 last visible, 40 - 36 = 4, which is at most
        // 5, so the page at offset 40 is requested if hasNext is false.
        if (collectionTracks.size() - lastVisibleItem <= 5 && !tracksLoader.hasNext) {
            loadCollectionTracks(collectionTracks.size(), false, true);
        }
    }


    public void loadCollectionTracks(int offset, boolean fromStart, boolean append) {
        // The map is cleared first so that no key from an earlier request survives. trackIndexMap
        // and searchQuery then describe the latest page, in addition to the call that is issued.
        trackIndexMap.clear();
        trackIndexMap.put("offset", String.valueOf(offset));
        searchQuery = "getCollectionTracks";
        trackIndexMap.put("collection_id", String.valueOf(collection.getId()));
        trackIndexMap.put("sort", "welretro");
        tracksLoader.loadPage(ApiClient.getApi().getCollectionTracks(String.valueOf(offset),
                String.valueOf(collection.getId()), "welretro"), fromStart, append);
    }
}
