/*
 * Takes the result of a profile stats request for MyWelretroFragment. On success it binds the
 * stats and rewrites the cache entry for the request URL, but only when FileCache reports that the
 * response differs from what is stored. Success and error both reset the fragment's dataLoaded
 * flag.
 */
package app.fragments;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import app.loaders.FileCache;
import net.welretro.android.struct.UserProfileStats;
import network.ApiCallback;
import network.ApiResponse;

public final class ArtistDataCallback extends ApiCallback<ApiResponse<UserProfileStats>> {
    public final MyWelretroFragment fragment;

    public ArtistDataCallback(MyWelretroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showError(String msg) {
        fragment.dataLoaded = false;

    }

    @Override
    public final void handleSuccess(Call<ApiResponse<UserProfileStats>> call, Response<ApiResponse<UserProfileStats>> response) {
        setLoading(false);
        final UserProfileStats current = response.body().getResult();
        String url = call.request().url().toString();
        // The request URL is the cache key. When nothing changed, neither binding nor saving
        // happens.
        boolean compare = FileCache.isCacheChanged(current, url);
        MyWelretroFragment frg = fragment;
        if (compare) {
            MyWelretroFragment.bindMyWelretro(frg, current);
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(current));
        }
        frg.dataLoaded = false;

    }
}
