/*
 * Loads the user's playlist collections cache-first: a readable cached JSON page is applied at
 * once, then the live request runs and CollectionsResponseCallback applies its result. The loader
 * holds shared state, and the callback classes read and write its public fields (items, adapter,
 * views, flags) directly. The loading flag blocks overlapping loads until the callback clears it.
 * applyCollections is where items are replaced and listener, adapter and empty-state container are
 * refreshed, for both cached and live pages.
 */
package app.loaders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import utils.AppUtils;
import retrofit2.Call;

import app.ui.adapters.UserCollectionAdapter;

import network.ApiClient;
import network.ApiResponse;

import net.welretro.android.struct.CollectionPage;
import net.welretro.android.struct.PlaylistInfo;

import sheets.AddToPlaylistBottomSheet;

public final class CollectionsLoader {
    public UserCollectionAdapter adapter;
    public AddToPlaylistBottomSheet.PlaylistChangeListener callback;
    /**
     * When true, applyCollections also refreshes the adapter, and an empty live result opens the
     * new-playlist sheet.
     */
    public boolean autoShow = false;
    public View emptyView;
    public FragmentActivity fragment;
    public Listener listener;
    public LinearLayout listContainer;
    public boolean loading = false;
    public ShimmerFrameLayout shimmerLayout;
    public boolean showCache = false;
    /**
     * Track ids handed to the new-playlist sheet under the "trackIds" argument.
     */
    public ArrayList<Integer> trackIds = new ArrayList<>();
    public final ArrayList<PlaylistInfo> items = new ArrayList<>();

    public interface Listener {
        void onChanged();

        void onDismissed();
    }

    public final void loadCollections(boolean showCache) {
        this.showCache = showCache;
        // Repeat calls while a request is in flight only update showCache; nothing else runs.
        if (!loading) {
            loading = true;
            Call<ApiResponse<CollectionPage>> apiCall = ApiClient.getApi().getUserCollections();
            String data = FileCache.readCache(apiCall.request().url().toString());
            if (data != null) {
                Object parsed = null;
                try {
                    parsed = new Gson().fromJson(data, CollectionPage.class);
                } catch (JsonParseException e) {
                    // Unreadable cache; the network request below still runs.
                }
                // A usable cached page turns off the shimmer, since content is already on screen.
                if (parsed != null) {
                    this.showCache = false;
                    applyCollections(this, (CollectionPage) parsed);
                }
            }
            if (this.showCache) {
                AppUtils.showShimmer(emptyView, shimmerLayout);
            }
            AppUtils.executeRequest(apiCall, new CollectionsResponseCallback(this), fragment);
        }
    }

    public static void applyCollections(CollectionsLoader collectionsLoader, CollectionPage collectionPage) {
        // A page with null collections leaves items, listener, adapter and container untouched.
        if (collectionPage.getCollections() != null) {
            ArrayList<PlaylistInfo> items = collectionsLoader.items;
            items.clear();
            items.addAll(collectionPage.getCollections());
            if (collectionsLoader.listener != null) {
                collectionsLoader.listener.onChanged();
            }
            if (collectionsLoader.autoShow) {
                collectionsLoader.adapter.notifyDataSetChanged();
            }
            if (collectionsLoader.listContainer != null) {
                AppUtils.setVisibleIfZero(items.size(), collectionsLoader.listContainer);
            }
        }
    }
}
