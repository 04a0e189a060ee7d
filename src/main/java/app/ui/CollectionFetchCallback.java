/*
 * Handles a successful API response according to kind. Kind 0 opens the returned artist, kind 1
 * the returned collection, and kind 3 feeds a collection's tracks to a TrackListLoader. Any other
 * kind opens the returned user collection. Each branch first calls stopLoading(false), then casts
 * the response body's result to the type its kind expects, and acts only when the inner object is
 * non-null. The navigation branches push onto the active child fragment manager of the owner's
 * activity, so they need owner. The TrackListLoader constructor leaves owner null and fixes kind
 * 3, which never reads it.
 */
package app.ui;

import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistContainer;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.CollectionResponse;
import net.welretro.android.struct.GetUserCollectionResponse;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiCallback;

import app.ui2.FragmentNav;

import retrofit2.Call;
import retrofit2.Response;

public final class CollectionFetchCallback extends ApiCallback {
    public final MainActivityResultListener owner;

    /**
     * Selects the branch in onApiSuccess; it is final and set once by a constructor.
     */
    public final int kind;

    /**
     * Used for the navigation kinds, which read owner.activity; mode is stored as kind.
     */
    public CollectionFetchCallback(MainActivityResultListener owner, int mode) {
        kind = mode;
        this.owner = owner;
    }

    /** Kind 3: the fetched tracks of a collection go to the loader, which starts playing them. */
    public TrackListLoader trackListLoader;

    public CollectionFetchCallback(TrackListLoader trackListLoader) {
        // owner stays null here, which is only valid because the kind 3 branch never reads it.
        this.owner = null;
        this.kind = 3;
        this.trackListLoader = trackListLoader;
    }
    @Override
    public final void onApiSuccess(Call call, Response response) {
        // Any kind other than 0, 1 and 3 takes the default branch and is treated as a user
        // collection response.
        switch (kind) {
            case 3:
                // Tracks of a collection (MainActionHandler's "player" view type)
                stopLoading(false);
                // The loading flag is cleared before the null check, so the loader stops being
                // marked as loading even when no tracks came back.
                trackListLoader.loading = false;
                // This branch casts the body to network.ApiResponse, while the other branches use
                // the imported struct ApiResponse.
                net.welretro.android.struct.TracksResponse tracksResponse =
                        (net.welretro.android.struct.TracksResponse) ((network.ApiResponse) response.body()).getResult();
                if (tracksResponse != null) {
                    TrackListLoader.loadTracks(trackListLoader, tracksResponse);
                }
                return;
            case 1:
                // Open the returned collection
                stopLoading(false);
                CollectionResponse collectionResponse = (CollectionResponse) ((ApiResponse) response.body()).getResult();
                net.welretro.android.struct.Collection collection = collectionResponse.getCollection();
                if (collection != null) {
                    // getActiveChildManager starts from the activity's support fragment manager
                    // and returns the manager the new page is pushed onto.
                    FragmentNavigator.openCollection(
                            FragmentNav.getActiveChildManager(
                                    owner.activity.getSupportFragmentManager()),
                            collection);
                }
                return;
            case 0:
                // Open the returned artist's page
                stopLoading(false);
                Artist artist = ((ArtistContainer) ((ApiResponse) response.body()).getResult()).getArtist();
                if (artist != null) {
                    FragmentNavigator.openArtist(
                            FragmentNav.getActiveChildManager(
                                    owner.activity.getSupportFragmentManager()),
                            artist);
                }
                return;
            default:
                // Open the returned user collection
                stopLoading(false);
                UserCollection userCollection =
                        ((GetUserCollectionResponse) ((ApiResponse) response.body())
                                .getResult())
                                .getUserCollection();
                if (userCollection != null) {
                    // The user collection is opened by its id and its social profile's token, with
                    // 0 and null for the last two arguments.
                    FragmentNavigator.openUserCollection(
                            FragmentNav.getActiveChildManager(
                                    owner.activity.getSupportFragmentManager()),
                            userCollection.getId(),
                            userCollection.getSocialProfile().getToken(),
                            0,
                            null);
                }
                return;
        }
    }
}
