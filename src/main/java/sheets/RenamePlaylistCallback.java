/*
 * Handles the server reply to renaming a playlist in NewPlaylistSheet. A duplicate-name error
 * shows the existing-playlist message, and other errors show the generic warning. A failed request
 * shows a save-changes warning. On success, the returned title is written onto the sheet's
 * collection, a toast is shown, the updated playlist goes to the sheet's callback and the sheet
 * closes.
 */
package sheets;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import net.welretro.android.R;
import net.welretro.android.struct.UserCollectionWrapper;
import network.ApiCallback;
import network.ApiResponse;

public final class RenamePlaylistCallback extends ApiCallback<ApiResponse<UserCollectionWrapper>> {

    public final NewPlaylistSheet dialog;

    public RenamePlaylistCallback(NewPlaylistSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse<UserCollectionWrapper>> call, Response<ApiResponse<UserCollectionWrapper>> response) {
        super.handleEmptyResponse(call, response);
        if (response.body().getError().getMessage().equals("collection with this name already exists!")) {
            dialog.showError(dialog.activity.getString(R.string.existPlaylist));
        } else {
            dialog.showError(dialog.activity.getString(R.string.warningToCreatePlaylist));
        }
        AppUtils.setAlphaCenterLoading(dialog.view, false);
    }

    @Override
    public void showError(String error) {
        AppUtils.setAlphaCenterLoading(dialog.view, false);
        // A failed request shows a toast here, not the sheet's inline error as in the create flow.
        AppUtils.showToast(dialog.activity, dialog.activity.getString(R.string.warningToSaveChanges));
    }

    @Override
    public void handleSuccess(Call<ApiResponse<UserCollectionWrapper>> call, Response<ApiResponse<UserCollectionWrapper>> response) {
        setLoading(false);
        UserCollectionWrapper wrapper = response.body().getResult();
        // The sheet's collection must be the playlist being renamed. Its new title comes from the
        // server reply, not from the typed text.
        dialog.collection.setTitle(wrapper.getUserCollection().getTitle());
        AppUtils.showToast(dialog.activity, dialog.activity.getString(R.string.changePlaylistTitle));
        dialog.callback.onSaved(wrapper.getUserCollection());
        AppUtils.setAlphaCenterLoading(dialog.view, false);
        dialog.dismiss();
    }
}
