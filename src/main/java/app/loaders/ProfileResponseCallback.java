/*
 * Applies a live ContentResponse for a ProfileLoader. The title text is replaced and the JSON
 * cached only when it differs from the cached copy, and the loading view is switched off on
 * success and error alike.
 */
package app.loaders;

import com.google.gson.Gson;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;
import network.ApiResponse;

import net.welretro.android.struct.ContentResponse;

public final class ProfileResponseCallback extends ApiCallback<ApiResponse<ContentResponse>> {
    public final ProfileLoader holder;

    public ProfileResponseCallback(ProfileLoader profileLoader) {
        this.holder = profileLoader;
    }

    @Override
    public final void showError(String str) {
        AppUtils.setAlphaCenterLoading(holder.loadingView, false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<ContentResponse>> call, Response<ApiResponse<ContentResponse>> response) {
        setLoading(false);
        ContentResponse contentResponse = response.body().getResult();
        // Skipping an identical response avoids re-rendering HTML that ProfileLoader.load already
        // set from cache.
        if (FileCache.isCacheChanged(contentResponse, call.request().url().toString())) {
            AppUtils.setHtmlText(holder.titleView, contentResponse.getContent());
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(contentResponse));
        }
        AppUtils.setAlphaCenterLoading(holder.loadingView, false);
    }
}
