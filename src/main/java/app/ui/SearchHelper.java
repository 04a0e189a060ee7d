package app.ui;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.struct.IntroductionStatus;
import network.ApiCallback;
import network.ApiClient;
import network.ApiResponse;

public final class SearchHelper {
    /**
     * Sends the search hits request for the given id, type and query. On success it only clears
     * the loading state; the result itself is not read.
     */
    public static void runSearch(FragmentActivity activity, String query, String type, int id) {
        AppUtils.executeRequest(ApiClient.getApi().searchHits(id, type, query), new ApiCallback<ApiResponse<IntroductionStatus>>() {
            @Override
            public final void handleSuccess(retrofit2.Call<ApiResponse<IntroductionStatus>> apiCall, retrofit2.Response<ApiResponse<IntroductionStatus>> response) {
                setLoading(false);
            }
        }, activity);
    }
}
