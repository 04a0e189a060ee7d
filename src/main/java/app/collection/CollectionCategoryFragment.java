/*
 * Shows a category's child collections in a two-column grid with paging. The first page arrives in
 * the CategoryItem argument. When that page is empty, loading starts at position 0 with a full
 * shimmer. loadChildren applies any cached copy of a page at once, then requests the same URL
 * through CategoryChildrenCallback, which reconciles the reply with the cache.
 * CategoryScrollListener calls loadChildren near the end of the list, and the loading flag lets
 * one request run at a time.
 */
package app.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import utils.AppUtils;
import net.welretro.android.struct.TrackPage;
import app.shimmer.CollectionShimmerAdapter;
import app.ui.FragmentNavigator;
import app.ui.adapters.CardCollectionAdapter;
import app.loaders.FileCache;
import com.google.gson.Gson;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CategoriesResponse;
import net.welretro.android.struct.CategoryItem;
import network.ApiClient;
import network.ApiResponse;

public class CollectionCategoryFragment extends Fragment {
    public RecyclerView collectionRecycler;
    public ImageView menuButton;
    public TextView toolbarTitle;
    public final ArrayList<CategoryItem> items = new ArrayList<>();
    public CardCollectionAdapter adapter;
    /**
     * hasMore stores isEnd(), so true means the last page is in and scrolling stops paging.
     * endReached chooses the full shimmer over the load-more bar. refreshing records whether the
     * load came from scrolling.
     */
    public boolean hasMore = false, loading = false, endReached = false, refreshing = false;
    public android.view.View rootView;
    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    /**
     * firstVisibleItem is the last completely visible position set by the scroll listener.
     * loadedCount is the item count confirmed by the arguments or a network reply, and it marks
     * where cache-shown items begin.
     */
    public int firstVisibleItem = 0,loadedCount = 0;
    public ShimmerFrameLayout shimmerLayout;
    public String categoryTitle;
    public int categoryId;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_collection, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        toolbarTitle = view.findViewById(R.id.txt_toolbar);
        menuButton=view.findViewById(R.id.img_menu);
        collectionRecycler=view.findViewById(R.id.rec_collectionCategory);
        shimmerLayout = view.findViewById(R.id.shimmerFrameLayout);
        RecyclerView RecShimmer=view.findViewById(R.id.rec_shimmer);

        // Screens opened from here go through the outer parent fragment's child manager.
        fragmentManager = app.dialogs.FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

        // items is a final field, so it is emptied here to keep a recreated view from appending
        // the argument page twice.
        items.clear();

        CollectionShimmerAdapter sh_adap = new CollectionShimmerAdapter(100);
        RecShimmer.setLayoutManager(new GridLayoutManager(RecShimmer.getContext(), 2));
        RecShimmer.setAdapter(sh_adap);

        adapter = new CardCollectionAdapter(items, activity, 10, new CategoryClickListener(this));
        collectionRecycler.addOnScrollListener(new CategoryScrollListener(this));
        collectionRecycler.setLayoutManager(new GridLayoutManager(collectionRecycler.getContext(), 2));
        collectionRecycler.setAdapter(adapter);

        Bundle args = getArguments();
        CategoryItem categoryItem = args != null ? (CategoryItem) args.getParcelable("collectionCategory") : null;

        if(categoryItem !=null) {
            categoryTitle = categoryItem.getTitle();
            categoryId = categoryItem.getId();
            TrackPage categoriesResponse = categoryItem.getChildren();
            hasMore=categoriesResponse.isEnd();
            ArrayList<CategoryItem> responseItems = categoriesResponse.getData();
            // An empty first page means the children must be fetched. endReached makes
            // loadChildren show the full shimmer instead of the load-more bar.
            if (responseItems.isEmpty()) {
                endReached = true;
                loadChildren(0,false);
            } else {
                items.addAll(responseItems);
                adapter.notifyDataSetChanged();
                // Argument items count as loaded, so a later reply never trims them.
                loadedCount=responseItems.size();
            }
        }
        AppUtils.setupToolbar(activity,view,categoryTitle,0,true);

        //ToolbarActions
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.openTitledList(5, fragmentManager, AppUtils.getStringRes(R.string.playlists));
            }
        });
        //SetUp ToolbarTitle
        AppUtils.applyTypeface(toolbarTitle, categoryTitle);

    }//OnViewCreated end

    //Load collection Category Children with cache
    public final void loadChildren(int lastPosition,boolean onScrolling) {
        // A call made while a request is in flight does nothing, so repeated scroll events cannot
        // stack requests.
        if (!loading) {
            loading=true;
            refreshing = onScrolling;
            retrofit2.Call<ApiResponse<CategoriesResponse>> request = ApiClient.getApi().getCollectionCategoryChildren(lastPosition, categoryId);
            // The request URL is the cache key, and CategoryChildrenCallback compares and saves
            // under the same key.
            String cachedResponse = FileCache.readCache(request.request().url().toString());
            if (cachedResponse != null) {
                Object result = new Gson().fromJson(cachedResponse, CategoriesResponse.class);
                if(result!=null) {
                    CategoriesResponse categoryResponse = (CategoriesResponse) result;
                    endReached = false;
                    refreshing = false;
                    applyResponse(this, categoryResponse);
                    // applyResponse cleared loading through resetLoading. It is set again so that
                    // the network request below stays the only load in flight.
                    loading = true;
                }
            }
            // After a cache hit, endReached and refreshing are both false, so no shimmer shows and
            // the load-more bar stays hidden while the network copy is fetched.
            if(endReached)
                AppUtils.showShimmer(rootView,shimmerLayout);
            else AppUtils.setLoadMoreVisible(rootView,refreshing);
            // The request still runs after a cache hit so the reply can replace the cached page.
            AppUtils.executeRequest(request, new CategoryChildrenCallback(this), activity);
        }
    }
    /**
     * Clears the in-flight flag and hides both progress indicators. It is called after a reply, an
     * error or an applied response.
     */
    public final void resetLoading() {
        loading = false;
        AppUtils.hideShimmer(rootView,shimmerLayout);
        AppUtils.setLoadMoreVisible(rootView,false);
    }

    /**
     * Appends a page and updates hasMore. A null response is ignored entirely, which leaves
     * loading and the indicators unchanged.
     */
    public static void applyResponse(CollectionCategoryFragment fragment, CategoriesResponse response) {
        if (response != null) {
            fragment.hasMore = response.isEnd();
            ArrayList<CategoryItem> newItems = response.getData();
            if (newItems != null) fragment.items.addAll(newItems);
            fragment.adapter.notifyDataSetChanged();
            fragment.resetLoading();
        }
    }


}//CollectionCategoryFragment end
