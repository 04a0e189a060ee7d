/*
 * Handles the server reply to a report sent from ReportSheet. An empty response or an error only
 * clears the loading overlay on the sheet's view and leaves the sheet open. Success dismisses the
 * sheet and shows the server's message as a toast on the sheet's activity.
 */
package sheets;

import retrofit2.Call;
import retrofit2.Response;
import net.welretro.android.struct.MessageResponse;
import network.ApiCallback;
import network.ApiResponse;
import utils.AppUtils;

public final class ReportCallback extends ApiCallback<ApiResponse<MessageResponse>> {
    public final ReportSheet host;

    public ReportCallback(ReportSheet sheet) {
        this.host = sheet;
    }

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<MessageResponse>> call, Response<ApiResponse<MessageResponse>> response) {
        super.handleEmptyResponse(call, response);
        AppUtils.setAlphaCenterLoading(this.host.getView(), false);
    }

    @Override
    public final void showError(String errorMessage) {
        AppUtils.setAlphaCenterLoading(this.host.getView(), false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<MessageResponse>> call, Response<ApiResponse<MessageResponse>> response) {
        setLoading(false);
        MessageResponse result = response.body().getResult();
        this.host.dismiss();
        // The toast uses the activity saved in onViewCreated rather than the view of the sheet
        // that was just dismissed.
        AppUtils.showToast(this.host.host, result.getMessage());
    }
}
