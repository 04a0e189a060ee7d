/*
 * Sends search-hit requests for a query, result type and id. The response is not read: each
 * callback only ends loading. The two overloads go through different API clients.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.struct.IntroductionStatus;
import network.ApiCallback;
import network.ApiResponse;
import net.welretro.android.struct.UserMessage;
import net.welretro.android.webservice.ApiClient;

public final class SearchHelper {
    public static void runSearch(FragmentActivity activity, String query, String type, int id) {
        // Uses network.ApiClient's API without a token. AppUtils.executeRequest receives the call,
        // the callback and the activity.
        AppUtils.executeRequest(network.ApiClient.getApi().searchHits(id, type, query), new ApiCallback<ApiResponse<IntroductionStatus>>() {
            @Override
            public final void handleSuccess(retrofit2.Call<ApiResponse<IntroductionStatus>> apiCall, retrofit2.Response<ApiResponse<IntroductionStatus>> response) {
                // The hit only needs to reach the server, so success just clears loading.
                setLoading(false);
            }
        }, activity);
    }

    /**
     * The same hit for a result known by its token (a social profile), sent through the newer API
     * that carries model_token.
     */
    public static void runSearch(FragmentActivity activity, String query, String type, String token, int id) {
        // This overload uses the webservice ApiClient's service and passes the token between the
        // id and the type.
        AppUtils.executeRequest(ApiClient.getApiService().searchHits(id, token, type, query), new ApiCallback<net.welretro.android.struct.ApiResponse<UserMessage>>() {
            @Override
            public final void handleSuccess(retrofit2.Call<net.welretro.android.struct.ApiResponse<UserMessage>> apiCall, retrofit2.Response<net.welretro.android.struct.ApiResponse<UserMessage>> response) {
                setLoading(false);
            }
        }, activity);
    }
}
