/*
 * Handles the server reply to a collection follow request made from a CollectionFragment. Success
 * adds the collection id to the shared cache list and database at most once, then updates
 * selection and the follow counter across fragments. It also sets the fragment's isFollowing flag,
 * deletes its disk cache file and redraws its follow button. Error and empty replies only end the
 * fragment's loading state and leave isFollowing as it was.
 */
package app.follow.callback;

import androidx.fragment.app.FragmentActivity;
import app.collection.CollectionActionCallback;
import app.collection.CollectionFragment;
import app.dialogs.FragmentNavigator;
import app.loaders.FileCache;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.FavoritesCache;
import java.util.ArrayList;
import net.welretro.android.struct.CollectionSummary;
import network.ApiCallback;
import network.ApiResponse;

public final class CollectionFollowCallback extends ApiCallback<ApiResponse> {
    public final CollectionSummary collection;
    public final FragmentActivity activity;
    /**
     * The field is declared as TrackLikeListener, but it always holds the CollectionActionCallback
     * given to the constructor, so the casts in every handler succeed.
     */
    public final ArtistTrackActions.TrackLikeListener holder;

    public CollectionFollowCallback(FragmentActivity activity, CollectionActionCallback view, CollectionSummary collection) {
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
        // Guards against duplicate ids: a repeated success for the same collection leaves both the
        // list and the followedCollections table unchanged.
        if(!followedIds.contains(collectionId)) {
            followedIds.add(collectionId);
            cache.database.insert(collectionId, "followedCollections", "collectionId");
        }
        FragmentNavigator.updateSelection(activity.getSupportFragmentManager(), collection, true);
        FragmentNavigator.updateCounter(activity.getSupportFragmentManager(), true, "collectionFollowEvent");

        CollectionFragment fragment = ((CollectionActionCallback) holder).fragment;
        // This must be set before setFollowLoading, which takes the flag as the state to show once
        // loading ends.
        fragment.isFollowing = true;
        // The fragment's cache file, named by cacheName, is deleted now that the follow state has
        // changed.
        FileCache.delete(FileCache.getCacheFile(fragment.cacheName));
        fragment.setFollowLoading(false, fragment.followProgress,  fragment.isFollowing);
        fragment.updateFollowButton(fragment.followLayout, true);
    }

    @Override
    public void showError(String errorMessage) {
        CollectionFragment fragment = ((CollectionActionCallback) holder).fragment;
        // Passing the unchanged isFollowing ends loading with the follow state it had before the
        // request.
        fragment.setFollowLoading(false, fragment.followProgress, fragment.isFollowing);
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleEmptyResponse(call, response);
        CollectionFragment fragment = ((CollectionActionCallback) holder).fragment;
        fragment.setFollowLoading(false, fragment.followProgress, fragment.isFollowing);
    }
}
