/*
 * Handles the server reply to a create-playlist request made from NewPlaylistSheet. An error body
 * with the duplicate-name message shows the existing-playlist error. Error code 491, with a
 * create_user_playlist download limit known, closes the sheet and shows a LimitDialog built from
 * the stored limitation message. Any other error shows the generic creation warning. On success it
 * shows a toast that depends on whether tracks were sent, passes the new playlist to the sheet's
 * callback and to child fragments, and closes the sheet; each handler also turns off the sheet's
 * centre loading view.
 */
package sheets;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.dialogs.FragmentNavigator;
import utils.AppUtils;
import limit.LimitInfo;
import retrofit2.Call;
import retrofit2.Response;
import dialogs.LimitDialog;
import net.welretro.android.R;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.LimitationData;
import net.welretro.android.struct.PlaylistInfo;
import net.welretro.android.struct.UserCollectionWrapper;
import network.ApiCallback;
import network.ApiResponse;

public final class CreatePlaylistCallback extends ApiCallback<ApiResponse<UserCollectionWrapper>> {
    public final NewPlaylistSheet dialog;
    public final String playlistName;
    /**
     * Tracks sent with the request. Only its size is checked here, to choose the success toast.
     */
    public final ArrayList selectedTracks;

    public CreatePlaylistCallback(String playlistName, ArrayList selectedTracks, NewPlaylistSheet dialog) {
        this.dialog = dialog;
        this.selectedTracks = selectedTracks;
        this.playlistName = playlistName;
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse<UserCollectionWrapper>> call, Response<ApiResponse<UserCollectionWrapper>> response) {
        super.handleEmptyResponse(call, response);
        // The duplicate-name case is detected by an exact match on the server's message text.
        if (response.body().getError().getMessage().equals("collection with this name already exists!")) {
            dialog.showError(dialog.activity.getString(R.string.existPlaylist));
        } else if (response.body().getError().getCode() == 491){
            // Playlist creation limit reached: show the limit dialog
            if (dialog.helper.findDownloadLimit("create_user_playlist") != null){
                // Only reached when a create_user_playlist limit is known. Otherwise code 491
                // shows nothing further.
                dialog.dismiss();
                String title = AppUtils.getStringRes(R.string.createPlaylistLimitationError);
                LimitationData limitationData = null;
                // The first stored limitation whose key is create_user_playlist supplies the
                // dialog message.
                for (Limitation limitation : AppUtils.getDatabase().getLimitations()) {
                    if (limitation.getLimitationKey().equals("create_user_playlist")) {
                        limitationData = limitation.getLimitationData();
                        break;
                    }
                }
                String message = limitationData.getMessage();
                LimitInfo limitInfo = new LimitInfo(R.drawable.ic_create_playlist_limit, title, message);
                new LimitDialog(dialog.activity, limitInfo).show();
            }
        } else {
            dialog.showError(dialog.activity.getString(R.string.warningToCreatePlaylist));
        }
        AppUtils.setAlphaCenterLoading(dialog.view, false);
    }

    @Override
    public void showError(String error) {
        AppUtils.setAlphaCenterLoading(dialog.view, false);
        dialog.showError(dialog.activity.getString(R.string.warningToCreatePlaylist));
    }

    @Override
    public void handleSuccess(Call<ApiResponse<UserCollectionWrapper>> call, Response<ApiResponse<UserCollectionWrapper>> response) {
        setLoading(false);
        PlaylistInfo created = response.body().getResult().getUserCollection();
        // When tracks were sent, the toast includes the playlist name. With an empty list, the
        // plain saved-name string is shown.
        if (selectedTracks.size() != 0) {
            AppUtils.showToast(dialog.activity, "\u0628\u0647 ''" + playlistName + "'' \u062f\u0631 \u067e\u0644\u06cc\u200c\u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u0645\u0646 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f.");
        } else {
            AppUtils.showToast(dialog.activity, dialog.activity.getString(R.string.savePlaylistName));
        }
        // The sheet's callback must be set by its opener. It receives the created playlist before
        // the sheet is dismissed.
        dialog.callback.onSaved(created);
        FragmentManager mgr = FragmentNavigator.getActivityFragmentManager(dialog.activity);
        // When the activity has a fragment manager, its child fragments also receive the new
        // playlist.
        if (mgr != null) FragmentNavigator.sendTrackToChildren(mgr, created);
        AppUtils.setAlphaCenterLoading(dialog.view, false);
        dialog.dismiss();
    }
}
