/*
 * Handles the server reply to a quality change requested from the quality sheet. On success it
 * passes the returned user profile to the given quality listener, such as DownloadQualityListener
 * or StreamingQualityListener, which saves and forwards the quality. On an empty response or an
 * error the listener is skipped. Every handler clears the loading overlay on the sheet's view and
 * dismisses the sheet.
 */
package sheets;

import retrofit2.Call;
import retrofit2.Response;
import net.welretro.android.struct.UserWrapper;
import network.ApiCallback;
import network.ApiResponse;
import utils.AppUtils;

public final class QualityCallback extends ApiCallback<ApiResponse<UserWrapper>> {
    public final QualitySheet.QualityListener listener;
    public final QualitySheet sheet;

    public QualityCallback(QualitySheet qualitySheet, QualitySheet.QualityListener qualityListener) {
        this.sheet = qualitySheet;
        this.listener = qualityListener;
    }

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<UserWrapper>> call, Response<ApiResponse<UserWrapper>> response) {
        super.handleEmptyResponse(call, response);
        AppUtils.setAlphaCenterLoading(this.sheet.view, false);
        this.sheet.dismiss();
    }

    @Override
    public final void showError(String errorMessage) {
        AppUtils.setAlphaCenterLoading(this.sheet.view, false);
        this.sheet.dismiss();
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<UserWrapper>> call, Response<ApiResponse<UserWrapper>> response) {
        setLoading(false);
        this.listener.onQualitySelected(response.body().getResult().getUser());
        AppUtils.setAlphaCenterLoading(this.sheet.view, false);
        this.sheet.dismiss();
    }
}
