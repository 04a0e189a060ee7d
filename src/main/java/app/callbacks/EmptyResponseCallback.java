/*
 * API callback for requests whose successful response needs no handling, since handleSuccess does
 * nothing.
 */
package app.callbacks;

import network.ApiCallback;
import network.ApiResponse;

public final class EmptyResponseCallback extends ApiCallback<ApiResponse> {
   @Override
   public final void handleSuccess(retrofit2.Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
   }
}
