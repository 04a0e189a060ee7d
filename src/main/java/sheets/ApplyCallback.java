/*
 * Handles the server's reply to a submission made from SurveyReportErrorSheet, working directly on
 * the sheet's public views. A successful reply shows the returned message as a toast when one is
 * present, then closes the sheet. An empty reply that carries an error puts the message under the
 * description field and marks the error border. Other failures only restore the send controls, and
 * only while the sheet still has a view.
 */
package sheets;

import android.view.View;

import net.welretro.android.struct.MessageResponse;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiError;
import network.ApiResponse;

public final class ApplyCallback extends ApiCallback<ApiResponse<MessageResponse>> {

    public final SurveyReportErrorSheet sheet;

    public ApplyCallback(SurveyReportErrorSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse<MessageResponse>> call, Response<ApiResponse<MessageResponse>> response) {
        super.handleEmptyResponse(call, response);

        // Runs after the base handling. Nothing changes on the sheet when the body has no error
        // object.
        ApiError error = response.body().getError();
        if (error != null) {
            String message = error.getMessage();

            this.sheet.setErrorBorder(true);
            this.sheet.descError.setVisibility(View.VISIBLE);
            this.sheet.descError.setText(message);
            this.sheet.setErrorBorder(true);
        }
    }

    @Override
    public void showError(String message) {
        // A null sheetView means the sheet's view no longer exists, so the progress, label and
        // button are left alone.
        if (this.sheet.sheetView != null) {
            this.sheet.progress.setVisibility(View.INVISIBLE);
            this.sheet.sendLabel.setVisibility(View.VISIBLE);
            this.sheet.sendButton.setEnabled(true);
        }
    }

    @Override
    public void handleSuccess(Call<ApiResponse<MessageResponse>> cal, Response<ApiResponse<MessageResponse>> response) {
        // Loading is switched off before the result is read. The sheet is dismissed whether or not
        // a message came back, and a toast appears only when it did.
        setLoading(false);

        MessageResponse message = response.body().getResult();
        SurveyReportErrorSheet sheet = this.sheet;

        if (message != null) {
            String info = message.getMessage();
            AppUtils.showToast(sheet.activity, info);
        }

        sheet.dismiss();
    }
}
