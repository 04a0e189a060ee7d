package dialogs;

import app.net.converter.ApiCall;
import app.net.converter.Response;
import network.ApiCallback;
import network.ApiResponse;

/**
 * Survey answers need no result handling. Success only ends the loading state.
 */
public final class SurveyResponseCallback extends ApiCallback<ApiResponse> {

    @Override
    public void handleSuccess(ApiCall<ApiResponse> call, Response<ApiResponse> response) {
        setLoading(false);
    }

}
