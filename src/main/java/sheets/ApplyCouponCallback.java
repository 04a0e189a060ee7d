/*
 * Receives the server's reply to a coupon code entered in CouponSheet, keeping the exact code that
 * was sent. On success it closes the sheet and restores its submit controls. If a result came
 * back, it writes the code, the prices and the discount into the SubmitBuyFragment reached through
 * the sheet's listenerHolder. An empty reply with an error message shows that message on the
 * sheet, and every other failure only restores the submit controls.
 */
package sheets;

import android.view.View;

import net.welretro.android.R;
import net.welretro.android.struct.CouponResult;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import app.plans.SubmitBuyFragment;
import app.ui.DialogLauncher;
import app.ui.GlideImageLoader;
import app.ui.ListenerHolder2;
import app.util.TextViewUtils;
import network.ApiCallback;
import network.ApiError;
import network.ApiResponse;

public final class ApplyCouponCallback extends ApiCallback<ApiResponse<CouponResult>> {

    /**
     * The code as sent in the request; copied into the purchase fragment's couponCode only after a
     * successful reply with a result.
     */
    public final String couponCode;

    public final CouponSheet sheet;

    public ApplyCouponCallback(CouponSheet sheet, String couponCode) {
        super();
        this.sheet = sheet;
        this.couponCode = couponCode;
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse<CouponResult>> call, Response<ApiResponse<CouponResult>> response) {
        // With no error object, only the submit controls are restored and no message is shown.
        ApiError error = response.body().getError();
        if (error == null) {
            CouponSheet.resetSubmitState(sheet);
            return;
        }

        // With an error object but a null message, no text is shown, but the controls are still
        // restored below.
        String message = error.getMessage();
        if (message != null) {
            sheet.showError(message, true);
        }
        CouponSheet.resetSubmitState(sheet);
    }

    @Override
    public void showError(String message) {
        CouponSheet.resetSubmitState(sheet);
    }

    @Override
    public void handleSuccess(Call<ApiResponse<CouponResult>> cal, Response<ApiResponse<CouponResult>> response) {
        setLoading(false);
        CouponResult result = response.body().getResult();
        CouponSheet sheet = this.sheet;
        // Dismissing first does not stop the reset: resetSubmitState works on views the sheet
        // keeps in its own fields.
        sheet.dismiss();
        CouponSheet.resetSubmitState(sheet);

        if (result != null) {
            // Casts assume listenerHolder is a ListenerHolder2 whose callback is a
            // SubmitBuyFragment.CouponAppliedListener; any other type throws ClassCastException
            // here.
            DialogLauncher.PlaylistDialogListener listener = ((ListenerHolder2) this.sheet.listenerHolder).callback;

            if (listener != null) {
                SubmitBuyFragment.CouponAppliedListener family = (SubmitBuyFragment.CouponAppliedListener) listener;
                String couponCode = this.couponCode;
                SubmitBuyFragment fragment = family.outer;

                // The fragment keeps the applied code, and its coupon entry layout is disabled
                // once a coupon has been accepted.
                fragment.couponCode = couponCode;
                fragment.couponLayout.setEnabled(false);

                TextViewUtils.setTextOrHide(fragment.oldTotalPrice, result.getOldTotalPrice());
                TextViewUtils.setTextOrHide(fragment.totalFinalPrice, result.getTotalFinalPrice());

                fragment.priceFinalTitle.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrHide(fragment.priceFinalTitle, result.getPriceFinalTitle());

                // The discount image is loaded only for a non-blank address; otherwise the image
                // view is hidden.
                if (AppUtils.isNotBlank(result.getDiscountImage())) {
                    GlideImageLoader.loadImage(fragment.activity,(result.getDiscountImage()),fragment.discountImage,null);
                    fragment.discountImage.setVisibility(View.VISIBLE);
                } else {
                    fragment.discountImage.setVisibility(View.GONE);
                }

                TextViewUtils.setTextOrHide(fragment.discountTitle, result.getDiscountTitle());
                // The discount title is tinted with colorGreen from resources after its text is
                // set.
                fragment.discountTitle.setTextColor(fragment.activity.getResources().getColor(R.color.colorGreen));

                // The old-price layout is made visible before postLayoutUpdate receives it
                // together with its strike card.
                fragment.oldTotalPriceLayout.setVisibility(View.VISIBLE);
                AppUtils.postLayoutUpdate(fragment.oldTotalPriceLayout, fragment.totalOldPriceStrikeCard, true);
            }
        }
    }
}
