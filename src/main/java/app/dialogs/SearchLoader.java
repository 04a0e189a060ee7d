/*
 * Loads one page of search results. search2 builds a request for a query, page index and the
 * loader's type. It replays any cached response for the same URL at once and passes the network
 * call to a ResponseCallback. applyResult is where loading is cleared and the end-of-list flag is
 * updated.
 */
package app.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import com.google.gson.Gson;
import net.welretro.android.R;
import net.welretro.android.struct.SearchResult;
import network.ApiClient;
import network.ApiResponse;
import app.loaders.FileCache;
import retrofit2.Call;

public final class SearchLoader {
    public final FragmentActivity activity;
    public final int type;
    public final View rootView;
    public final ArrayList items;
    public final SearchListener listener;
    public int index = 0;
    /**
     * True while the current request is a retry after a failure; a cache hit resets it.
     */
    public boolean failed = false;
    public boolean loading = false;
    /**
     * End-of-list flag from the latest result, whether it came from the cache or the network.
     */
    public Boolean lastResult = false;
    
    public SearchLoader(FragmentActivity activity, int type, View rootView, ArrayList items, SearchListener listener) {
        this.activity = activity;
        this.type = type;
        this.rootView = rootView;
        this.items = items;
        this.listener = listener;
    }
    
    /**
     * Clears loading before notifying, so the listener can start the next page from onResult.
     */
    public static void applyResult(SearchLoader loader, SearchResult result) {
        loader.loading = false;
        loader.lastResult = result.isEnd();
        loader.listener.onResult(result);
    }

    /**
     * Does nothing if the root view has no no-result panel.
     */
    public final void showNoResult(boolean status) {
        LinearLayout ll = rootView.findViewById(R.id.ll_noResult);
        if(ll != null) {
            if(status) {
                ll.setVisibility(View.VISIBLE);
            } else {
                ll.setVisibility(View.GONE);
            }
        }
    }

    public final void search2(int index, String query, boolean failed) {
        // Recorded even when the in-flight guard below drops this call.
        this.failed = failed;

        // A call made while a request is in flight is dropped, so the same page is never requested
        // twice at once.
        if(!loading) {
            loading = true;
            Call<ApiResponse<SearchResult>> call = ApiClient.getApi().search(query, index, type);

            // show a cached response for this request, if any, before the network answers
            boolean fromCache = false;
            String cached = FileCache.readCache(call.request().url().toString());
            if(cached != null) {
                Object cacheData = new Gson().fromJson(cached, SearchResult.class);
                if(cacheData != null) {
                    this.failed = false;
                    fromCache = true;
                    lastResult = ((SearchResult) cacheData).isEnd();
                    listener.onResult((SearchResult) cacheData);
                }
            }

            // Loading stays true until the network answers. A failed retry
            // never reports "no result".
            if(!fromCache && !this.failed) {
                // Example: with no cache and failed false, the listener is told there is no result
                // yet; with failed true, it is not.
                listener.onNoResult();
            }

            showNoResult(false);
            // Receives the failed flag, which a cache hit has already reset to false.
            utils.AppUtils.setCenterLoading(rootView, this.failed);

            utils.AppUtils.executeRequest(call, new ResponseCallback(this), activity);
        }
    }

    public interface SearchListener {
        void onStart();
        void onResult(SearchResult result);
        void onNoResult();
    }

}
