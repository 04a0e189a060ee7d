package ticket;

import com.google.gson.Gson;

import app.callbacks.AppUtils;
import app.files.StorageUtils;
import app.ui.content.UserCollectionLoader;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetUserCollectionsResponse;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The answer to a loader's page request. Kind 6: a page of a user's collections for
 * UserCollectionLoader; with reload the earlier pages are replaced. The page is applied only when
 * it differs from the copy kept under its url, and is then kept there.
 */
public final class LoaderCallback extends ApiCallback {
    public final Object target;
    public final boolean reload;
    public final int kind;

    public LoaderCallback(Object target, boolean reload, int kind) {
        this.target = target;
        this.reload = reload;
        this.kind = kind;
        if (target instanceof UserCollectionLoader) {
            this.activity = ((UserCollectionLoader) target).host;
        }
    }

    /** Any end of the request, failed or not: the loader may ask again and hides its progress. */
    @Override
    public final void onMessage(String message) {
        UserCollectionLoader loader = (UserCollectionLoader) target;
        loader.loading = false;
        loader.reloading = false;
        AppUtils.setProgressVisible(loader.rootView, false);
        AppUtils.hideShimmer(loader.rootView, loader.shimmerLayout);
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        UserCollectionLoader loader = (UserCollectionLoader) target;
        stopLoading(false);
        GetUserCollectionsResponse page =
                (GetUserCollectionsResponse) ((ApiResponse) response.body()).getResult();
        String url = call.request().url().toString();
        if (page != null && StorageUtils.hasChanged(page, url)) {
            UserCollectionLoader.appendCollections(loader, page, reload);
            StorageUtils.saveRequest(url, new Gson().toJson(page));
        }
        onMessage("");
    }
}
