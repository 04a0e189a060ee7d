/*
 * Loads a paged track list, cache first for each page. loadPage, guarded by loadingActive, posts a
 * DelayedLoadTask that cancels pending calls, appends any cached page and calls fetchPage.
 * fetchPage picks the loading indicator and runs the request. Its success handler swaps the cached
 * page for the live one when they differ and advances page. DelayedLoadTask shares the public
 * fields, and hideLoading, run on success, empty response or error, clears loadingActive so the
 * next loadPage is accepted.
 */
package app.loaders;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;
import network.ApiResponse;

import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

public final class PagedLoader {
    public FragmentActivity fragment;
    public Handler handler;
    public final ArrayList<Track> items = new ArrayList<>();
    public Listener listener;
    /**
     * Count of items confirmed by the network; items past it came from cache and may be replaced.
     */
    public int page = 0;
    /**
     * Calls started by fetchPage; DelayedLoadTask cancels and removes them before the next fetch.
     */
    public final ArrayList pendingCalls;
    public View rootView;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set from the page's isEnd value by appendItems.
     */
    public Boolean hasNext = false;
    public Boolean loadingFlag = false;
    public Boolean refreshFlag = false;
    public boolean loadingActive = false;

    public PagedLoader() {
        pendingCalls = new ArrayList<>();
    }

    /**
     * Adds the page's tracks after the current items and hands the whole list to the listener.
     */
    public static void appendItems(PagedLoader pagedLoader, TracksResponse tracksResponse) {
        pagedLoader.hasNext = tracksResponse.isEnd();
        pagedLoader.items.addAll(tracksResponse.getTracks());
        if (pagedLoader.listener != null) {
            pagedLoader.listener.onItemsLoaded(pagedLoader.items);
        }
    }

    public static void hideLoading(PagedLoader pagedLoader) {
        pagedLoader.loadingActive = false;
        if (pagedLoader.shimmerLayout != null) {
            AppUtils.hideShimmer(pagedLoader.rootView, pagedLoader.shimmerLayout);
        }
        AppUtils.setCenterLoading(pagedLoader.rootView, false);
        SwipeRefreshLayout swipeRefreshLayout = pagedLoader.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void loadPage(@NonNull Call<ApiResponse<TracksResponse>> apiCall, boolean loadingFlag, boolean refreshFlag) {
        if (!loadingActive) {
            loadingActive = true;
            this.loadingFlag = loadingFlag;
            this.refreshFlag = refreshFlag;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // A fresh Handler on the calling thread's looper runs the task after 10 ms; earlier
            // queued tasks were removed just above, so only this one runs.
            handler = new Handler();
            handler.postDelayed(new DelayedLoadTask(this, apiCall), 10L);
        }
    }

    public final void fetchPage(Call<ApiResponse<TracksResponse>> apiCall) {
        pendingCalls.add(apiCall);
        if (shimmerLayout != null) {
            if (loadingFlag) {
                AppUtils.showShimmer(this.rootView, shimmerLayout);
            } else {
                AppUtils.hideShimmer(this.rootView, shimmerLayout);
            }
        }
        // A shimmer for a first load, a center spinner only for a refresh without it, and nothing
        // when both flags are false.
        if (loadingFlag) {
            AppUtils.setCenterLoading(rootView, false);
        } else {
            AppUtils.setCenterLoading(rootView, refreshFlag);
        }

        AppUtils.executeRequest(apiCall, new ApiCallback<ApiResponse<TracksResponse>>() {
            @Override
            public final void handleEmptyResponse(Call<ApiResponse<TracksResponse>> call, Response<ApiResponse<TracksResponse>> response) {
                super.handleEmptyResponse(call, response);
                if (listener != null) {
                    // The error message of the response body is passed to onPageCached along with
                    // the call.
                    String cached = response.body().getError().getMessage();
                    listener.onPageCached(cached, call);
                }
                PagedLoader.hideLoading(PagedLoader.this);
            }

            @Override
            public final void showError(String str) {
                PagedLoader.hideLoading(PagedLoader.this);
            }

            @Override
            public final void handleSuccess(Call<ApiResponse<TracksResponse>> call, Response<ApiResponse<TracksResponse>> response) {
                setLoading(false);
                TracksResponse parsed = response.body().getResult();
                if (FileCache.isCacheChanged(parsed, call.request().url().toString())) {
                    // Example: with page 20 and 40 items (20 appended from cache), a differing
                    // live page trims back to 20, appends its tracks, and page becomes 40.
                    if (items.size() > page) {
                        FileCache.trimListFrom(page, items);
                    }
                    PagedLoader.appendItems(PagedLoader.this, parsed);
                    FileCache.saveCache(call.request().url().toString(), new Gson().toJson(parsed));
                }
                // Also runs when the page was unchanged, so cached items count as loaded.
                page = items.size();
                PagedLoader.hideLoading(PagedLoader.this);
            }
        }, fragment);
    }

    public final void bind(@NonNull View view, @NonNull FragmentActivity fragment, Listener listener, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.listener = listener;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
        rootView = view;
    }

    public interface Listener {
        void onItemsLoaded(ArrayList<Track> arrayList);

        void onPageCached(String str, Call<ApiResponse<TracksResponse>> apiCall);
    }
}
