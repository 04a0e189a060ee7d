package app.fragments;

import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;

/**
 * callback that only clears the loading state once a request succeeds
 */
public final class RefreshCallback extends ApiCallback<ApiResponse> {

    /**
     * Only success clears the loading state; error and empty responses keep the base handling.
     */
    @Override
    public final void handleSuccess(Call<ApiResponse> apiCall, Response<ApiResponse> response) {
        setLoading(false);
    }

}
