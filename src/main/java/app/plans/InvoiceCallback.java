/*
 * Handles the reply to an invoice request sent from the purchase fragment. It either opens the
 * returned URL or shows a notice dialog, depending on the reply's show-dialog flag. Each outcome
 * handled here ends with setPaymentLoading(false), which re-enables the pay button that the
 * fragment disabled before sending.
 */
package app.plans;

import android.widget.Toast;

import app.dialog2.FanumNoticeDialog;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.struct.CouponResponse;

import network.ApiCallback;
import network.ApiResponse;

public final class InvoiceCallback extends ApiCallback<ApiResponse<CouponResponse>> {

    public final SubmitBuyFragment fragment;

    public InvoiceCallback(SubmitBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<CouponResponse>> call, Response<ApiResponse<CouponResponse>> response) {
        setLoading(false);
        ApiResponse<CouponResponse> apiResponse = response.body();

        CouponResponse responseData = apiResponse.getResult();
        final String url = responseData.getUrl();
        final Boolean shouldShowResDialog = responseData.getShowDialog();
        // Its run body is empty, so closing the dialog triggers nothing further from here.
        EmptyRunnable closeActivity = new EmptyRunnable();

        if (!shouldShowResDialog) {
            AppUtils.openUrl(fragment.activity, url);
        } else {
            // Skipped once the activity is destroyed, since a dialog cannot be attached to a
            // window that is gone.
            if (!fragment.activity.isDestroyed()) {
                final FanumNoticeDialog messageDialog = new FanumNoticeDialog(fragment.activity, false, closeActivity);
                messageDialog.show();
            }
        }

        fragment.setPaymentLoading(false);
    }


    @Override
    public final void handleEmptyResponse(Call<ApiResponse<CouponResponse>> call, Response<ApiResponse<CouponResponse>> response) {
        super.handleEmptyResponse(call, response);
        fragment.setPaymentLoading(false);
    }

    @Override
    public final void showError(String message) {
        // Shows the message to the user and restores the button.
        Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show();
        fragment.setPaymentLoading(false);
    }
}
