package app.callbacks;

import network.ApiCallback;
import network.ApiResponse;

/**
 * Only handleSuccess is overridden, and it ignores the response.
 */
public final class EmptyResponseCallback extends ApiCallback<ApiResponse> {
   @Override
   public final void handleSuccess(lc.b_2<ApiResponse> call, lc.j0_2<ApiResponse> response) {
   }
}
