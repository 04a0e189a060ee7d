/*
 * Adapts TracksFragment to a locally loaded track list. setupTrackLoader clears collectionTracks
 * and starts AppUtils.loadItemAsync with PAGE_SIZE (100); TracksLoadCallback then appends the
 * result and sets the empty state. Shuffle is always on, scroll events are ignored, and the search
 * layout opens the search tab.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import database.MusicSearchDatabase;
import app.dialogs.FragmentNavigator;
import net.welretro.android.R;
import app.ui.ItemIdListAdapter;
import utils.AppUtils;

public class PageFragment extends TracksFragment {


    /**
     * The size passed to loadItemAsync, which is 100.
     */
    public final int PAGE_SIZE = 100;
    public static final int DEFAULT_OFFSET = 0;
    public ItemIdListAdapter helper;

    @Override
    public final void setupTrackLoader() {

        FragmentActivity activity = getActivity();
        new MusicSearchDatabase(activity);
        // Cleared before the async load starts, so the callback appends to an empty list.
        collectionTracks.clear();

        TracksLoadCallback callback = new TracksLoadCallback(this);
        AppUtils.loadItemAsync(PAGE_SIZE, callback);

        searchQuery = "recentlyPlayedTracksUrl";
    }

    @Override
    public final void readShuffleSetting() {

        shuffleEnabled = true;
    }

    @Override
    public final void onScrolled(int i) {
    }

    @Override
    public final void setupRecycler() {
        // Empty-state handling is tied to emptyTracksLayout, the adapter and collectionTracks.
        helper = new ItemIdListAdapter(emptyTracksLayout, tracksAdapter, collectionTracks);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchLayout.setOnClickListener(c -> goToSearch());


    }

    /**
     * Pops the child fragment tagged "search" from the activity's support manager, then selects
     * the search item in the bottom navigation.
     */
    private void goToSearch() {
        FragmentActivity activity = this.activity;
        FragmentNavigator.popChildFragment(activity.getSupportFragmentManager(), "search");
        FragmentNavigator.selectBottomNavItem(activity, R.id.search);
    }

}
