/*
 * API callback whose success path only calls the inherited setLoading(false); the response is not
 * read.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;

public final class RefreshingPresenter extends ApiCallback<ApiResponse> {
    @Override
    public final void handleSuccess(
            Call<ApiResponse> apiCall, Response<ApiResponse> response) {
        setLoading(false);
    }
}
