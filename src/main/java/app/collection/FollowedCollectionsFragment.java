/*
 * Shows the user's followed collections in a two-column grid with paging. loadPage reads the
 * cached copy of the requested page, shows it at once, then sends the network request;
 * FollowedCollectionsCallback merges the fresh page. FollowedScrollListener calls loadPage again
 * near the end of the grid. The loading flag shared by these classes allows only one request at a
 * time, and resetLoading clears it together with the shimmer and load-more indicators. Tapping the
 * empty-state view opens the collections home.
 */
package app.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.CollectionsPage;

import app.ui.adapters.CollectionAdapter;
import app.loaders.FileCache;
import app.dialogs.UserPreferences;
import retrofit2.Call;
import com.google.gson.Gson;
import network.ApiClient;
import network.ApiResponse;
import app.shimmer.CollectionShimmerAdapter;
import ui.EmptyViewObserver;
import utils.AppUtils;

public class FollowedCollectionsFragment extends Fragment implements View.OnClickListener {
    public static final int FIRST_PAGE = 0;
    /**
     * Holds the isEnd value of the last page applied; FollowedScrollListener requests more only
     * while it is false.
     */
    public boolean hasMore = false;
    public boolean loading = false;
    public boolean showEmptyState = false;
    public boolean showShimmer = false;
    /**
     * lastVisibleItem is written by the scroll listener; loadedCount is the list size after the
     * last successful network page and is used to trim cached items.
     */
    public int lastVisibleItem = 0;
    public int loadedCount = 0;

    public View rootView;
    public FragmentActivity activity;
    public ShimmerFrameLayout shimmerLayout;
    public UserPreferences navigator;
    public FragmentManager fragmentManager;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;

    public EmptyViewObserver paginator;
    public CollectionAdapter adapter;
    /**
     * Shared by the adapter, the empty-view observer and the callback; each page is appended to
     * this list in place.
     */
    public final ArrayList<CollectionSummary> collections = new ArrayList<>();

    public FollowedCollectionsFragment() {}

    @Override
    public void onClick(View view) {
        // The empty-state view opens the collections home in the outer parent's container; nothing
        // happens while the manager is still unset.
        if (view.getId() == R.id.ll_noFollowCollection) {
            FragmentManager manager = fragmentManager;
            if (manager != null) {
                app.dialogs.FragmentNavigator.addChildFragment(new CollectionMainFragment(), manager);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_followed_collections, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        navigator = new UserPreferences();
        emptyLayout = rootView.findViewById(R.id.ll_noFollowCollection);
        recyclerView = rootView.findViewById(R.id.rec_followedCollections);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        RecyclerView shimmer = rootView.findViewById(R.id.rec_shimmer);

        emptyLayout.setOnClickListener(this);
        AppUtils.setupToolbar(activity, view, AppUtils.getStringRes(R.string.followedCollections), 0, true);
        Fragment parent = app.dialogs.FragmentNavigator.getOuterParentFragment(this);
        fragmentManager = parent.getChildFragmentManager();

        shimmer = view.findViewById(R.id.rec_shimmer);
        CollectionShimmerAdapter shimmerAdapter = new CollectionShimmerAdapter(100);
        shimmer.setLayoutManager(new GridLayoutManager(shimmer.getContext(), 2));
        shimmer.setAdapter(shimmerAdapter);

        adapter = new CollectionAdapter(collections, 100, activity, new CollectionItemClickHandler(this));
        recyclerView.addOnScrollListener(new FollowedScrollListener(this));
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setAdapter(adapter);

        // The first page starts at offset 0 and uses the shimmer rather than the load-more
        // indicator.
        loadPage(FIRST_PAGE, false, true);
        paginator = new EmptyViewObserver(emptyLayout, adapter, collections);
    }

    public final void loadPage(int offset, boolean showEmpty, boolean showLoader) {
        // The flags are stored even when a load is already running, but in that case no request is
        // made.
        showEmptyState = showEmpty;
        showShimmer = showLoader;

        if (!loading) {
            loading = true;

            // The offset goes in as a string, and the full request URL, offset included, is the
            // cache key, so each page is cached separately.
            Call<ApiResponse<CollectionsPage>> request = ApiClient.getApi().getFollowedCollections(String.valueOf(offset));
            String cached = FileCache.readCache(request.request().url().toString());

            // Show the cached page right away, then refresh it from the network
            if (cached != null) {
                Object parsed = new Gson().fromJson(cached, CollectionsPage.class);
                if (parsed != null) {
                    // applyResult ends in resetLoading, which clears loading. The flag is set
                    // again here, and both indicators are turned off because content is already
                    // visible.
                    applyResult(this, (CollectionsPage) parsed);
                    // The network request below is still pending.
                    loading = true;
                    showShimmer = false;
                    showEmptyState = false;
                }
            }

            // The load-more indicator takes priority over the shimmer; when neither is requested,
            // the shimmer is hidden.
            if (showEmptyState) {
                AppUtils.setLoadMoreVisible(rootView, showEmptyState);
            } else if (showShimmer) {
                AppUtils.showShimmer(rootView, shimmerLayout);
            } else {
                AppUtils.hideShimmer(rootView, shimmerLayout);
            }

            AppUtils.executeRequest(request, new FollowedCollectionsCallback(this), activity);
        }
    }

    /**
     * Static so that both the cache path and the callback can call it; a null page is ignored.
     */
    public static void applyResult(FollowedCollectionsFragment fragment, CollectionsPage page) {
        if (page != null) {
            fragment.hasMore = page.isEnd();
            ArrayList<CollectionSummary> result = page.getCollections();
            ArrayList<CollectionSummary> data = fragment.collections;
            // Items are appended, not replaced: a page at offset 20 adds to the first 20 items.
            data.addAll(result);
            fragment.adapter.notifyDataSetChanged();
            fragment.resetLoading();

            // The empty layout is shown only when the list ends up with zero items.
            AppUtils.setVisibleIfZero(data.size(), fragment.emptyLayout);
        }
    }

    /**
     * Called after a cached render, on error and on success, so the indicators never stay up after
     * a load ends.
     */
    public final void resetLoading() {
        loading = false;
        AppUtils.hideShimmer(rootView, shimmerLayout);
        AppUtils.setLoadMoreVisible(rootView, false);
    }
}
