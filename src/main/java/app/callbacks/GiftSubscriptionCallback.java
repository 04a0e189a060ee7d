/*
 * Callback for the gift-code request made from the gift subscription screen. Each outcome it
 * handles hides the centered loading overlay on the root view from AppUtils.getRootView2, and only
 * success also closes the screen with a positive result.
 */
package app.callbacks;

import android.view.View;

import network.ApiCallback;
import network.ApiResponse;
import net.welretro.android.activities.GetGiftSubscriptionActivity;
import net.welretro.android.struct.GiftCode;
import utils.AppUtils;

public final class GiftSubscriptionCallback extends ApiCallback<ApiResponse<GiftCode>> {
   public final GetGiftSubscriptionActivity activity;

   public GiftSubscriptionCallback(GetGiftSubscriptionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleEmptyResponse(retrofit2.Call<ApiResponse<GiftCode>> call, retrofit2.Response<ApiResponse<GiftCode>> response) {
      // The base handling runs first, then the overlay is hidden so the screen is not left behind
      // the loader.
      super.handleEmptyResponse(call, response);
      View root2 = AppUtils.getRootView2(this.activity.activity);
      AppUtils.setAlphaCenterLoading(root2, false);
   }

   @Override
   public final void showError(String errorMessage) {
      View root2 = AppUtils.getRootView2(this.activity.activity);
      AppUtils.setAlphaCenterLoading(root2, false);
   }

   @Override
   public final void handleSuccess(retrofit2.Call<ApiResponse<GiftCode>> call, retrofit2.Response<ApiResponse<GiftCode>> response) {
      this.setLoading(false);
      GetGiftSubscriptionActivity activity = this.activity;
      View root = AppUtils.getRootView2(activity.activity);
      AppUtils.setAlphaCenterLoading(root, false);
      // -1 is Activity.RESULT_OK, so the caller sees success once this screen finishes.
      activity.setResult(-1);
      activity.finish();
   }
}
