/*
 * Handles the survey answer request by clearing the loading state on success and ignoring the
 * response body.
 */
package dialogs;

import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;

public final class SurveyResponseCallback extends ApiCallback<ApiResponse> {

    @Override
    public void handleSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
        setLoading(false);
    }

}
