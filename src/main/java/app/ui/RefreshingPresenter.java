package app.ui;

import app.net.converter.ApiCall;
import app.net.converter.Response;
import network.ApiCallback;
import network.ApiResponse;

public final class RefreshingPresenter extends ApiCallback<ApiResponse> {
    @Override
    public final void handleSuccess(
            ApiCall<ApiResponse> apiCall, Response<ApiResponse> response) {
        // Clears the loading state on success without reading the response.
        setLoading(false);
    }
}
