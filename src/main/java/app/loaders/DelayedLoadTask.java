/*
 * Runnable posted by PagedLoader.loadPage. While pendingCalls holds anything, it cancels and
 * removes every call, then reposts itself after 10 ms. Once the list is empty it applies a cached
 * page if one exists and starts the network fetch.
 */
package app.loaders;

import com.google.gson.Gson;

import retrofit2.Call;

import net.welretro.android.struct.TracksResponse;

public final class DelayedLoadTask implements Runnable {
    public final Call call;
    public final PagedLoader owner;

    public DelayedLoadTask(PagedLoader pagedLoader, Call apiCall) {
        this.owner = pagedLoader;
        this.call = apiCall;
    }

    @Override
    public final void run() {
        // Cancel still running requests first, then retry shortly
        if (owner.pendingCalls != null && !owner.pendingCalls.isEmpty()) {
            while (owner.pendingCalls.size() > 0) {
                Call call = (Call) owner.pendingCalls.get(0);
                owner.pendingCalls.remove(call);
                call.cancel();
            }
            owner.handler.postDelayed(this, 10L);
        } else {
            String cachedJson = FileCache.readCache(call.request().url().toString());
            if (cachedJson != null) {
                Object response = new Gson().fromJson(cachedJson, TracksResponse.class);
                if (response != null) {
                    // Cached items are already shown, so fetchPage sees both flags false and shows
                    // neither shimmer nor center loading.
                    owner.loadingFlag = owner.refreshFlag = Boolean.FALSE;
                    PagedLoader.appendItems(owner, (TracksResponse) response);
                }
            }
            owner.fetchPage(call);
            // Drops any other task still queued on this handler, so the fetch starts once.
            owner.handler.removeCallbacksAndMessages(null);
        }
    }
}
