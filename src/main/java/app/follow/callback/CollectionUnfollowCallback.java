/*
 * Handles the server reply to a collection unfollow request and undoes what the follow callback
 * records. On success it removes the id from the shared cache list and database, and updates
 * selection and the counter across fragments with false. It then resets the fragment's follow
 * flag, deletes its cache file, redraws its button and re-enables the follow layout. All three
 * handlers end the loading state and re-enable the callback's button.
 */
package app.follow.callback;

import androidx.fragment.app.FragmentActivity;
import app.collection.CollectionFragment;
import app.collection.UnfollowResultCallback;
import app.dialogs.FragmentNavigator;
import app.loaders.FileCache;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.FavoritesCache;
import java.util.ArrayList;
import net.welretro.android.struct.CollectionSummary;
import network.ApiCallback;
import network.ApiResponse;

public final class CollectionUnfollowCallback extends ApiCallback<ApiResponse> {
    public final CollectionSummary collection;
    public final FragmentActivity activity;
    /**
     * The field is declared as ArtistFollowListener, but it only ever holds the
     * UnfollowResultCallback passed to the constructor, so the casts in each handler succeed.
     */
    public final ArtistTrackActions.ArtistFollowListener holder;

    public CollectionUnfollowCallback(FragmentActivity activity, UnfollowResultCallback view, CollectionSummary collection) {
        super();
        this.collection = collection;
        this.activity = activity;
        this.holder = view;
    }

    @Override
    public void handleSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
        setLoading(false);
        FavoritesCache cache = FavoritesCache.getInstance();
        int collectionId = collection.getId();
        ArrayList<Integer> followedIds = cache.followedCollectionIds;
        if(followedIds.contains(collectionId)) {
            // Removal goes by the index from indexOf, because ArrayList<Integer>.remove(int) would
            // treat the id itself as a position; e.g. id 7 stored at index 0 calls remove(0). Only
            // the first occurrence is removed.
            followedIds.remove(followedIds.indexOf(collectionId));
            cache.database.delete(collectionId, "followedCollections", "collectionId");
        }
        FragmentNavigator.updateSelection(activity.getSupportFragmentManager(), collection, false);
        FragmentNavigator.updateCounter(activity.getSupportFragmentManager(), false, "collectionFollowEvent");

        UnfollowResultCallback callback = (UnfollowResultCallback) holder;
        CollectionFragment fragment = callback.fragment;
        // This is set before setFollowLoading, which takes the flag as the state to show when
        // loading ends.
        fragment.isFollowing = false;
        FileCache.delete(FileCache.getCacheFile(fragment.cacheName));
        fragment.setFollowLoading(false, fragment.followProgress, fragment.isFollowing);
        fragment.updateFollowButton(fragment.followLayout, false);
        fragment.followLayout.setEnabled(true);
        // The error and empty-reply handlers re-enable this same button, so it is enabled again
        // after any of the three outcomes.
        callback.button.setEnabled(true);
    }

    @Override
    public void showError(String errorMessage) {
        UnfollowResultCallback callback = (UnfollowResultCallback) holder;
        CollectionFragment fragment = callback.fragment;
        fragment.setFollowLoading(false, fragment.followProgress, fragment.isFollowing);
        callback.button.setEnabled(true);
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleEmptyResponse(call, response);
        UnfollowResultCallback callback = (UnfollowResultCallback) holder;
        CollectionFragment fragment = callback.fragment;
        fragment.setFollowLoading(false, fragment.followProgress,  fragment.isFollowing);
        callback.button.setEnabled(true);
    }
}
