/*
 * Handles the server reply to a delete request for an item shown in a view. Every outcome clears
 * the view's centered loading state. Success also shows a fixed confirmation toast and calls the
 * listener's onDislikeDone. An error shows the warningToDelete string resource as a toast, and
 * empty replies get only the base handling plus the loading reset.
 */
package app.follow.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.R;

import network.ApiCallback;
import network.ApiResponse;
import utils.AppUtils;

public final class DeleteCallback extends ApiCallback<ApiResponse> {
    public final FragmentActivity activity;
    public final ArtistTrackActions.TrackDislikeListener listener;
    public final View view;

    public DeleteCallback(FragmentActivity activity, ArtistTrackActions.TrackDislikeListener listener, View view) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleEmptyResponse(call, response);
        AppUtils.setAlphaCenterLoading(view, false);
    }

    @Override
    public void showError(String errorMessage) {
        AppUtils.setAlphaCenterLoading(view, false);
        AppUtils.showToast(activity, activity.getString(R.string.warningToDelete));
    }

    @Override
    public void handleSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
        setLoading(false);
        AppUtils.showToast(activity, "با موفقیت حذف شد.");
        // The listener is called without a null check, so a non-null listener is required for the
        // success path.
        listener.onDislikeDone();
        AppUtils.setAlphaCenterLoading(view, false);
    }
}
