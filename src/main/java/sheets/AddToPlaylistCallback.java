/*
 * Handles the server reply to adding the sheet's tracks to a user playlist, a request sent by
 * TrackAddListener.onOpen with the sheet and the chosen playlist title. On success it notifies the
 * sheet's change listener, reloads the first page of the user-collection track list when that
 * fragment is attached under the tagged parent fragment, passes the returned playlist to child
 * fragments, shows a confirmation toast and dismisses the sheet. On an empty response it may
 * dismiss the sheet and open a limit dialog. Every handler ends by clearing the center loading
 * overlay on the sheet's root view.
 */
package sheets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

import app.collection.UserCollectionFragment;
import retrofit2.Call;
import retrofit2.Response;
import app.dialogs.FragmentNavigator;
import dialogs.LimitDialog;
import app.fragments.MyWelretroFragment;
import limit.LimitInfo;
import app.loaders.PagedLoader;
import net.welretro.android.R;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.LimitationData;
import net.welretro.android.struct.PlaylistInfo;
import net.welretro.android.struct.UserCollectionWrapper;
import network.ApiCallback;
import network.ApiResponse;
import app.callbacks.LimitationViewBinder;
import utils.AppUtils;

public final class AddToPlaylistCallback extends ApiCallback<ApiResponse<UserCollectionWrapper>> {
    /**
     * Sheet that started the request; its rootView is where every handler clears loading, and its
     * activity, listener and dismiss are used on success.
     */
    public final AddToPlaylistBottomSheet parent;
    /**
     * Playlist title placed in the success toast.
     */
    public final String playlistName;

    public AddToPlaylistCallback(AddToPlaylistBottomSheet parent, String playlistName) {
        this.parent = parent;
        this.playlistName = playlistName;
    }

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<UserCollectionWrapper>> call, Response<ApiResponse<UserCollectionWrapper>> response) {
        // Base handling runs first; the body is then read for its error code, so this path expects
        // a non-null body that carries an error object.
        super.handleEmptyResponse(call, response);
        // Error code 490 is answered with the playlist track limit dialog.
        if (response.body().getError().getCode() == 490) {
            // The dialog opens only when a user_playlist_tracks_limit limitation is known;
            // otherwise a 490 reply just clears loading with the sheet still open.
            if (LimitationViewBinder.findLimitationData("user_playlist_tracks_limit") != null) {
                this.parent.dismiss();
                FragmentActivity activity = this.parent.activity;
                String stringRes = AppUtils.getStringRes(R.string.addToPlaylistLimitationError);
                LimitationData limitationData;
                // Linear search of the stored limitations; the dialog message comes from the first
                // entry with the same key.
                Iterator<Limitation> it = AppUtils.getDatabase().getLimitations().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        limitationData = null;
                        break;
                    }
                    Limitation limitation = it.next();
                    if (limitation.getLimitationKey().equals("user_playlist_tracks_limit")) {
                        limitationData = limitation.getLimitationData();
                        break;
                    }
                }
                String message = limitationData.getMessage();
                new LimitDialog(activity, new LimitInfo(R.drawable.ic_add_to_playlist_limit, stringRes, message)).show();
            }
        }
        AppUtils.setAlphaCenterLoading(this.parent.rootView, false);
    }

    @Override
    public final void showError(String errorMessage) {
        AppUtils.setAlphaCenterLoading(this.parent.rootView, false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<UserCollectionWrapper>> call, Response<ApiResponse<UserCollectionWrapper>> response) {
        // Stops the callback's own loading state before the UI is updated.
        setLoading(false);
        PlaylistInfo playlist = response.body().getResult().getUserCollection();
        AddToPlaylistBottomSheet addToPlaylistBottomSheet = this.parent;
        AddToPlaylistBottomSheet.PlaylistChangeListener playlistChangeListener = addToPlaylistBottomSheet.listener;
        if (playlistChangeListener != null) {
            playlistChangeListener.onChanged();
        }
        // With no fragment manager for the activity, the list refresh and the child broadcast are
        // skipped, but the toast and dismiss still happen.
        FragmentManager fragmentManager = FragmentNavigator.getActivityFragmentManager(addToPlaylistBottomSheet.activity);
        if (fragmentManager != null) {
            UserCollectionFragment userCollectionFragment = null;
            Fragment myWelretroFragment = fragmentManager.findFragmentByTag("myWelretro");
            // Only the first UserCollectionFragment among the tagged fragment's children is
            // refreshed, and only while that parent is added.
            if (myWelretroFragment != null && myWelretroFragment.isAdded()) {
                Iterator<Fragment> it = myWelretroFragment.getChildFragmentManager().getFragments().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Fragment next = it.next();
                    if (next instanceof UserCollectionFragment) {
                        userCollectionFragment = (UserCollectionFragment) next;
                        break;
                    }
                }
            }
            if (userCollectionFragment != null && userCollectionFragment.isAdded()) {
                // Clearing the items and resetting page to 0 before loading page 0 makes the list
                // restart from the top instead of appending after the old pages.
                userCollectionFragment.rvTracksAdapter.items.clear();
                PagedLoader adapter = userCollectionFragment.rvTracksAdapter;
                adapter.page = 0;
                adapter.loadPage(userCollectionFragment.createTracksRequest(0), false, false);
            }
            // Child fragments of the activity's manager receive the updated playlist the server
            // returned.
            FragmentNavigator.sendTrackToChildren(fragmentManager, playlist);
        }
        // The toast text is the playlist name wrapped in a fixed prefix and suffix.
        AppUtils.showToast(this.parent.activity, A2.StringUtils.join(new StringBuilder("به ''"), this.playlistName, "'' در پلی\u200cلیست\u200cهای من اضافه شد."));
        this.parent.dismiss();
        AppUtils.setAlphaCenterLoading(this.parent.rootView, false);
    }
}
