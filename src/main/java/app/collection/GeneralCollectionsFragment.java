/*
 * Shows one group of general collections as a paged grid. onViewCreated reads the group id and
 * header data from the arguments, binds the header, and asks for page 0. loadCollections builds
 * the page request, first appending any cached copy of the response so items show at once, then
 * queues the network request with a ResponseCallback. appendCollections adds a page's items to the
 * shared list, clears the loading flag and records whether the last page was reached. The loading
 * flag keeps a second request from starting while one is pending, and items is the same list
 * object as generalCollections, so the adapter and the older helpers see one list.
 */
package app.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ResultAdapter;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.ui.GlideImageLoader;
import app.screens.PagingScrollListener;
import app.screens.ResponseCallback;
import app.ui.lists.MultiTypeAdapter;
import app.ui2.FragmentNav;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GeneralCollectionListResponse;
import net.welretro.android.struct.GeneralCollectionsResponse;
import net.welretro.android.struct.GeneralCollectionsPageData;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

import retrofit2.Call;

public class GeneralCollectionsFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    public FragmentManager childFragments;

    public MultiTypeAdapter adapter;
    /**
     * The adapter is given this same list in onViewCreated; code in this class only appends to it
     * and never clears it.
     */
    public final ArrayList generalCollections = new ArrayList<>();
    /**
     * groupId comes from the arguments and stays 0 when they carry no page data; it is sent with
     * every page request.
     */
    public int pageNumber = 0, offset = 0, groupId = 0;
    /** The last fully shown row, as the paging scroll listener measures it. */
    public int currentPage = 0;
    /**
     * loading is set by loadCollections and cleared only by appendCollections; refreshing holds
     * the last refresh argument and decides between the shimmer and the progress indicator.
     */
    public boolean endReached = false, loading = false, refreshing = false;
    public TextView subtitleView, titleView;
    public ImageView backgroundImage;
    public AppBarLayout appBar;
    public ShimmerFrameLayout shimmerLayout;

    // The names the older paging helpers (GeneralCollectionCallback, GeneralCollectionScrollListener,
    // GeneralCollectionClickListener) read: items is the list the adapter shows, loadedCount the
    // items confirmed by the network, lastVisibleItem the last fully shown row.
    public final ArrayList items = generalCollections;
    public int loadedCount = 0, lastVisibleItem = 0;
    /**
     * Set to the same manager as childFragments, under the name the older helpers read.
     */
    public FragmentManager childFragmentManager;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_general_collections, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        subtitleView = view.findViewById(R.id.subtitleView);
        titleView = view.findViewById(R.id.titleView);
        recyclerView = view.findViewById(R.id.recyclerView);
        backgroundImage = view.findViewById(R.id.backgroundImage);
        appBar = view.findViewById(R.id.appBar);
        shimmerLayout = view.findViewById(R.id.shimmerLayout);

        RecyclerView rvRecord = view.findViewById(R.id.rvRecord);
        // The child manager of the hosting fragment found by FragmentNav, not of this fragment.
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        childFragmentManager = childFragments;

        // Without arguments or the key, pageData stays null: groupId stays 0 and the header is not
        // bound, but page 0 is still requested.
        GeneralCollectionsPageData pageData = null;
        if (getArguments() != null) {
            pageData = getArguments().getParcelable("generalCollectionsPageData");
        }

        if (pageData != null){
            groupId = pageData.getGroupId();
        }

        // rvRecord is a second list with its own ResultAdapter in a two-column grid, apart from
        // the collections list.
        ResultAdapter result = new ResultAdapter();
        result.context = this.activity;
        result.layoutType = 100;
        result.type = 16;
        rvRecord.setLayoutManager(new GridLayoutManager(rvRecord.getContext(), 2));
        rvRecord.setAdapter(result);



        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 15);
        adapter = new MultiTypeAdapter(1);
        // Sharing the list means appendCollections only needs addAll and a notify for new items to
        // appear.
        adapter.items = generalCollections;
        adapter.context = this.activity;
        adapter.listener = dispatcher;
        adapter.mode = 201;
        J_2.x(recyclerView, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 17));

        if (pageData != null) {
            GlideImageLoader.loadImage(this.activity,pageData.getBackgroundImage(), backgroundImage, null);
            app.animation.ViewEffects.bindToolbar(this.activity, rootView,
                    pageData.getTitle(), 0, 100, null);

            AppUtils.setMarqueeText(subtitleView, pageData.getSubTitle());
            AppUtils.setMarqueeText(titleView, pageData.getTitle());
            AppUtils.setDanaTypeface(titleView, pageData.getTitle());
            AppUtils.setDanaTypeface(subtitleView, pageData.getSubTitle());
        }
        // Called after the adapter is set, because a cache hit calls appendCollections at once and
        // that notifies host.adapter.
        loadCollections(0, false);

        app.animation.ViewEffects.pulse(backgroundImage);
    }

    /**
     * Starts a page request only when none is pending. The refresh argument is recorded even when
     * the call is skipped because loading is true.
     */
    public final void loadCollections(int page, boolean refresh) {

        refreshing = refresh;

        if (!loading) {

            loading = true;

            WelretroApiService apiService = ApiClient.getApiService();
            // The page number goes to the service as a string, together with the group id.
            Call<ApiResponse<GeneralCollectionListResponse>> call = apiService.getGeneralCollections(String.valueOf(page), groupId);

             /* pre-process from cache */
            String cachedJson = J_2.p(call);
            if (cachedJson != null) {
                Object cached = J_2.k(GeneralCollectionListResponse.class, cachedJson);
                // Only a non-null cached string that converts to a non-null object is cast and
                // appended; refreshing is cleared first, which hides the progress indicator set
                // below.
                if (cached != null) {
                    GeneralCollectionListResponse cacheListResponse = (GeneralCollectionListResponse) cached;
                    refreshing = false;
                    appendCollections(this, cacheListResponse);
                }
            }
         /* end pre-process from cache */

            if (loading && !refreshing){
                // Reached only when no cached page was appended, since appendCollections clears
                // loading, and the call is not a refresh. Example: a first load with no cache
                // shows the shimmer; with a cache hit, neither the shimmer nor the progress
                // indicator shows.
                AppUtils.showShimmer(rootView, shimmerLayout);
            }

            // Shown only for a refresh without a cache hit, because a cache hit has already set
            // refreshing to false.
            AppUtils.setProgressVisible(rootView, refreshing);

            // The request below is pending until its response arrives, even after a cache hit.
            loading = true;
            AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 12), activity);


        }
    }

    /**
     * A null response changes nothing, so loading keeps its value and further calls to
     * loadCollections keep returning early.
     */
    public static void appendCollections(GeneralCollectionsFragment host, GeneralCollectionListResponse listResponse) {

        if ( listResponse != null) {
            host.loading = false;
            // Each appended page overwrites endReached, so the most recent page decides it.
            host.endReached = listResponse.isEnd();
            // New items go after those already in the list; nothing here removes earlier ones.
            host.generalCollections.addAll(listResponse.getGeneralCollections());
            host.adapter.notifyDataSetChanged();
        }
    }

    /** appendCollections for a page whose items come as Collection2, as the older callback reads it. */
    public static void appendCollections(GeneralCollectionsFragment host, GeneralCollectionsResponse page) {
        // Same steps as the other overload: clear loading, take the end flag, append, then refresh
        // the adapter.
        if (page != null) {
            host.loading = false;
            host.endReached = page.isEnd();
            host.generalCollections.addAll(page.getGeneralCollections());
            host.adapter.notifyDataSetChanged();
        }
    }

}
