/*
 * Shows HTML content from a cached response at once if present, then requests it live;
 * ProfileResponseCallback updates the text when it changed and turns off the loading view.
 */
package app.loaders;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import utils.AppUtils;
import retrofit2.Call;

import network.ApiResponse;

import net.welretro.android.struct.ContentResponse;

public final class ProfileLoader {
    public FragmentActivity fragment;
    public View loadingView;
    public TextView titleView;
    public boolean usedCache = false;

    public final void load(Call<ApiResponse<ContentResponse>> apiCall) {
        // Starts true and becomes false only after cached content is shown, so the loading state
        // is requested only when no cached content was shown.
        usedCache = true;
        String readCache = FileCache.readCache(apiCall.request().url().toString());
        if (readCache != null) {
            Object parsed = new Gson().fromJson(readCache, ContentResponse.class);
            if (parsed != null) {
                usedCache = false;
                String string = ((ContentResponse) parsed).getContent();
                AppUtils.setHtmlText(titleView, string);
            }
        }
        AppUtils.setAlphaCenterLoading(loadingView, usedCache);
        AppUtils.executeRequest(apiCall, new ProfileResponseCallback(this), fragment);
    }
}
