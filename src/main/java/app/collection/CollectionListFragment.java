/*
 * Shows the collections the user follows in a paging list, with a shimmer while the first page
 * loads and an add button whose visibility follows the list size. onViewCreated switches the
 * shared layout to its followed-collections part, builds the shimmer and real adapters and loads
 * offset 0. loadCollections stores the loader flags, returns while isLoading is set, may apply an
 * immediate parsed result through appendCollections and enqueues the network call. The add button
 * opens HomeFragment in the host's child fragment manager.
 */
package app.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ui.IdMatchingCollection;
import app.ui.lists.CollectionAdapter;
import app.adapter.ResultAdapter;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.playback.PlaybackQueueManager;
import app.screens.PagingScrollListener;
import app.screens.ResponseCallback;
import app.ui2.FragmentNav;
import app.dialogs.UserPreferences;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CollectionListResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class CollectionListFragment extends Fragment
        implements View.OnClickListener {

    public boolean showLoader;

    public RecyclerView collectionsList;

    public LinearLayout addButton;

    public FragmentManager childFragments;
    public androidx.fragment.app.FragmentActivity activity;

    /**
     * Taken from the isEnd flag of the last applied page.
     */
    public boolean isLastPage;
    public CollectionAdapter collectionsAdapter;

    public int pageOffset;
    /** Collection count after the last page was applied; a changed reload is cut back to it first. */
    public int previousSize;
    /** Last completely visible position, written by the scroll listener. */
    public int lastVisiblePosition;
    public int initialCount;

    /**
     * Backing list shared by collectionsAdapter and pagingHelper; appendCollections adds each page
     * here.
     */
    public final ArrayList collections;


    public View rootView;
    public boolean isLoading;
    public ShimmerFrameLayout loadingShimmer;
    /**
     * Requests the shimmer for the pending load; the progress indicator takes priority when
     * showLoader is set.
     */
    public boolean showEmpty;
    public UserPreferences controller;
    public IdMatchingCollection pagingHelper;

    public CollectionListFragment() {
        this.isLastPage = false;
        this.pageOffset = 0;
        this.initialCount = 0;
        this.collections = new ArrayList<>();
        this.isLoading = false;
        this.showLoader = false;
        this.showEmpty = false;
    }


    /**
     * The flags are stored before the isLoading check, so a dropped call still overwrites
     * showLoader and showEmpty.
     */
    public final void loadCollections(int offset, boolean showLoader, boolean showEmpty) {
        this.showLoader = showLoader;
        this.showEmpty = showEmpty;
        if (isLoading) return;

        isLoading = true;
        Call<ApiResponse<CollectionListResponse>> call = ApiClient.getApiService().getFollowedCollections(String.valueOf(offset));
        String cached = J_2.p(call);
        if (cached != null) {
            Object parsed = J_2.k(CollectionListResponse.class, cached);
            if (parsed != null) {
                appendCollections(this, (CollectionListResponse) parsed);
                this.showEmpty = false;
                this.showLoader = false;
                // The network request below is still pending.
                isLoading = true;
            }
        }

        // Progress indicator first, then the shimmer; when neither is requested, the shimmer is
        // hidden. The first load, (0, false, true), shows the shimmer.
        if (this.showLoader) {
            AppUtils.setProgressVisible(rootView, this.showLoader);
        } else if (this.showEmpty) {
            AppUtils.showShimmer(rootView, loadingShimmer);
        } else {
            AppUtils.hideShimmer(rootView, loadingShimmer);
        }
        AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 15), activity);
    }

    /**
     * Static, taking the fragment it updates. A null body returns early; getCollections must not
     * be null, because ArrayList.addAll throws NullPointerException for a null list.
     */
    public static void appendCollections(CollectionListFragment fragment, CollectionListResponse body) {
        ArrayList collections = fragment.collections;
        if (body == null) return;
        fragment.isLastPage = body.isEnd();
        collections.addAll(body.getCollections());
        fragment.collectionsAdapter.notifyDataSetChanged();
        fragment.hideLoading();
        // The add button's visibility is recomputed from the new size after each page.
        AppUtils.setVisibilityByZero(collections.size(), fragment.addButton);
    }

    public final void hideLoading() {
        // Clearing isLoading here is what lets the next loadCollections call through.
        isLoading = false;
        AppUtils.hideShimmer(rootView, loadingShimmer);
        AppUtils.setProgressVisible(rootView, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collection, container, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.controller = new UserPreferences();
        // The layout holds the collection page too (CollectionFragment); this page shows its own part.
        this.rootView.findViewById(R.id.collection_page).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.followed_collections_page).setVisibility(View.VISIBLE);
        this.addButton = (LinearLayout) this.rootView.findViewById(R.id.add_button);
        this.collectionsList = (RecyclerView) this.rootView.findViewById(R.id.collection_list);
        this.loadingShimmer = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmer_animation);
        RecyclerView shimmerList = (RecyclerView) this.rootView.findViewById(R.id.shimmer_list);
        this.addButton.setOnClickListener(this);
        AppUtils.bindRecordHeader(this.activity, view, AppUtils.getLocalizedString(R.string.my_collections_title));
        this.childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        RecyclerView shimmerRecycler = (RecyclerView) view.findViewById(R.id.shimmer_list);
        androidx.fragment.app.FragmentActivity activity = this.activity;
        ResultAdapter shimmerAdapter = new ResultAdapter();
        shimmerAdapter.context = activity;
        shimmerAdapter.layoutType = 100;
        shimmerAdapter.type = 16;
        // The placeholder rows use a two-column grid.
        shimmerRecycler.setLayoutManager(new GridLayoutManager(shimmerRecycler.getContext(), 2));
        shimmerRecycler.setAdapter(shimmerAdapter);
        CallbackDispatcher collectionRemoval = new CallbackDispatcher(this, 16);
        this.collectionsAdapter = new CollectionAdapter(this.collections, 100, activity, collectionRemoval);
        collectionsList.addOnScrollListener(new PagingScrollListener(this, 20));
        J_2.x(collectionsList, 2);
        collectionsList.setAdapter(this.collectionsAdapter);
        // First load from offset 0, with the shimmer and no progress indicator.
        loadCollections(0, false, true);
        // Built last, over the same add button, adapter and collections list as the rows.
        this.pagingHelper = new IdMatchingCollection(this.addButton, this.collectionsAdapter, this.collections, 1);
    }


    @Override
    public final void onResume() {
        super.onResume();
        int pinnedIndex = PlaybackQueueManager.getInstance().pinnedIndex;
        // A non-zero pinnedIndex from the queue manager redraws every row; zero skips the redraw.
        if (pinnedIndex != 0) {
            this.collectionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled, and only once childFragments has been set in
        // onViewCreated.
        if (v.getId() == R.id.add_button) {
            if (this.childFragments != null) {
                Fragment f = new HomeFragment();
                FragmentNav.replaceChildFragment(this.childFragments, f);
            }
        }
    }
}
