/*
 * Receives the answer to an unfollow request on the owner collection screen and handles its sort
 * choice. Failure sets the button back to followed. A new sort reloads the tracks from the first
 * page.
 */
package app.collection;

import app.callbacks.AppUtils;
import app.callbacks.RequestCallback;
import app.dialogs2.SortSelectionListener;

// Callback implementation for OwnerCollectionFragment — handles unfollow results and sort changes
public final class OwnerCollectionCallback implements RequestCallback, SortSelectionListener {

    public final OwnerCollectionFragment fragment;

    public OwnerCollectionCallback(OwnerCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.ownerBinding.setLoading(false);
    }

    @Override
    public void onFailure() {
        // The unfollow did not happen, so the followed state shown beforehand is put back.
        fragment.ownerBinding.setFollowed(true);
        fragment.ownerBinding.setLoading(false);
    }

    @Override
    public void onSortSelected(String sortValue) {
        // Needs at least two loaded tracks and a new key. With 1 track, or with the same key
        // chosen again, nothing is reloaded.
        if (!(fragment.trackLoader.tracks.size() > 1) || (fragment.sortKey).equals(sortValue))
            return;
        fragment.sortKey = sortValue;
        fragment.showTrackMenu();
        fragment.sortLabel.setText(AppUtils.getSortTitle(fragment.sortKey));
        // reload the tracks from the first page with the new sort
        fragment.trackLoader.tracks.clear();
        // Offset and list are both reset, so buildTracksRequest(0) fills an empty list from the
        // first page.
        fragment.trackLoader.offset = 0;
        fragment.trackLoader.scheduleLoad(fragment.buildTracksRequest(0), true, false);

    }
}
