/*
 * Shows a paged grid of collections under a collapsing header whose texts and image come from a
 * section or category passed in the arguments. The arguments' "type" chooses where the first
 * items, the end flag and the paging request come from. loadCollections guards against overlapping
 * requests with loading and chooses between shimmer and progress. It sends the request, and its
 * answer goes to a ResponseCallback bound to this fragment. applyResponse appends a page, updates
 * the end flags and calls finishLoading, which hides the indicators. The scroll listener and the
 * adapter share the collections list, isEnd/isLastPage and pageOffset with these methods.
 */
package app.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.CollectionListResponse;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import app.dialogs.UserPreferences;
import app.ui.GlideImageLoader;
import app.adapter.ResultAdapter;
import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.playback.PlaybackQueueManager;
import app.screens.CollectionsViewModelHolder;
import app.screens.PagingScrollListener;
import app.screens.ResponseCallback;
import app.ui.lists.CollectionAdapter;
import app.ui2.FragmentNav;

public class CollectionListFragment3 extends Fragment {

    public FragmentManager childFragmentManager;
    public View rootView;
    /**
     * Only appended to after the adapter is built, because the adapter receives this reference;
     * assigning a new list after that point would leave the adapter on the old one.
     */
    public ArrayList collections = new ArrayList();
    public RecyclerView recyclerView;
    public CollectionAdapter adapter;
    public int page = 0;
    public boolean isEnd = false;
    /** Mirrors isEnd under the name the scroll listener reads. */
    public boolean isLastPage = false;
    /** Last completely visible position, written by the scroll listener. */
    public int pageOffset;
    public boolean loading = false;
    public TextView subtitleView;
    public TextView titleView;
    public ImageView backgroundImage;
    public boolean showingEmpty = false;
    public int categoryId = 0;
    public FragmentActivity activity;
    public UserPreferences loader;
    public AppBarLayout appBar;
    public String requestType;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * A null response returns at once, so loading and the indicators stay as they were. Otherwise
     * the page is added after the existing items rather than replacing them. For example, 10 items
     * plus a page of 10 gives 20, and isEnd takes the server's flag.
     */
    public static void applyResponse(CollectionListFragment3 collectionListFragment3, CollectionListResponse collectionResult) {
        if (collectionResult != null) {

            collectionListFragment3.isEnd = collectionResult.isEnd();
            collectionListFragment3.isLastPage = collectionListFragment3.isEnd;
            collectionListFragment3.showingEmpty = false;

            collectionListFragment3.collections.addAll(collectionResult.getCollections());
            collectionListFragment3.adapter.notifyDataSetChanged();

            // Clears loading and hides both shimmer and progress. This is why loadCollections
            // raises the flag again after it applies a response inline.
            collectionListFragment3.finishLoading();

        }
    }

    public final void loadCollections(int offset, boolean showProgress) {
        // A call made while a request is outstanding is dropped, for example a second scroll to
        // the bottom. Only finishLoading lowers the flag.
        if (loading)
            return;
        loading = true;

        Call<ApiResponse<CollectionListResponse>> collectionListCall;
        String type = this.type;
        // Both category types page by category id and offset. The section type pages by offset and
        // the section's requestType. Any other type builds no request.
        switch (type) {
            case "ArtistsCollectionType":
            case "mainCollectionType":
                collectionListCall = ApiClient.getApiService().getCategoryCollections(String.valueOf(categoryId), String.valueOf(offset));
                break;
            case "sectionCollectionsType":
                collectionListCall = ApiClient.getApiService().getSectionCollections(String.valueOf(offset), requestType);
                break;
            default:
                collectionListCall = null;
                break;
        }
        // A cached response is shown at once, before the network request
        String json = J_2.p(collectionListCall);
        if (json != null) {
            CollectionListResponse response = (CollectionListResponse) J_2.k(CollectionListResponse.class, json);
            if (response != null) {
                showingEmpty = false;
                // applyResponse ends in finishLoading, which lowers loading and hides the
                // indicators before the request below is sent.
                applyResponse(this, response);
                // The network request below is still pending.
                loading = true;
            }
        }

        // showingEmpty is set only when the screen opened with no items. It is cleared once a
        // response is applied, so the shimmer appears for an empty first load and a progress
        // indicator appears for later pages.
        if (showingEmpty) {
            AppUtils.showShimmer(rootView, shimmerLayout);
        } else {
            AppUtils.setProgressVisible(rootView, showProgress);
        }

        // The answer goes to a ResponseCallback of kind 19 bound to this fragment, together with
        // the activity.
        AppUtils.enqueueIfOnline(collectionListCall, new ResponseCallback(this, 19), activity);
    }

    public final void finishLoading() {
        loading = false;
        AppUtils.hideShimmer(rootView, shimmerLayout);
        AppUtils.setProgressVisible(rootView, false);

    }

    /**
     * Empty until the arguments supply a type. loadCollections switches on it for every request.
     */
    public String type = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_collection_v5, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Any nonzero pinnedIndex in the playback queue redraws every row when the screen comes
        // back.
        if (PlaybackQueueManager.getInstance().pinnedIndex != 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        subtitleView = view.findViewById(R.id.subTitle_Tv);
        titleView = view.findViewById(R.id.title_tv);
        recyclerView = view.findViewById(R.id.collectionList_Rv);
        backgroundImage = view.findViewById(R.id.background_collection_img);
        appBar = view.findViewById(R.id.appBar);
        CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.collapsing);
        LinearLayout appBarLytEps = view.findViewById(R.id.appBarLyt_eps);
        CoordinatorLayout parent_container_coordinatorLayout = view.findViewById(R.id.parent_container_coordinatorLayout);
        FrameLayout box_error = view.findViewById(R.id.box_error);
        FrameLayout box_empty = view.findViewById(R.id.box_empty);
        FrameLayout box_empty_search = view.findViewById(R.id.box_empty_search);
        shimmerLayout = view.findViewById(R.id.shimmerLayout);
        RecyclerView similarRv = view.findViewById(R.id.similarRv);

        // Taken from the host fragment returned by FragmentNav.getHostFragment, not from this
        // fragment.
        childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();

        loader = new UserPreferences();

        RecyclerView similarRecyclerView = view.findViewById(R.id.similarRv);
        ResultAdapter albumAdapter = new ResultAdapter();
        albumAdapter.context = activity;
        // The similar-items grid gets a two-column layout and its own ResultAdapter. No data is
        // set on it here.
        albumAdapter.layoutType = 100;
        albumAdapter.type = 16;
        similarRecyclerView.setLayoutManager(new GridLayoutManager(similarRecyclerView.getContext(), 2));
        similarRecyclerView.setAdapter(albumAdapter);

        Bundle bundle = this.getArguments();
        // The list and both end flags are reset before the arguments are read, so a recreated view
        // starts again from the passed data and not from items loaded earlier.
        collections.clear();
        isEnd = false;
        isLastPage = isEnd;
        if (bundle != null) {
            type = bundle.getString("type");
            String bgUrl = "";
            String title="";
            String header="";
            String subtitle="";
            // With a type string outside the three cases, all texts and the image URL stay empty
            // and collections stays empty.
            switch (type) {
                case "sectionCollectionsType": {
                    CollectionSection sectionCollection = bundle.getParcelable("sectionCollectionKey");
                    // A section never arrives with an end flag, so paging is always allowed to ask
                    // the server for more.
                    isEnd = false;
                    isLastPage = isEnd;
                    requestType = sectionCollection.getType();
                    if (sectionCollection.getCollections() != null) {
                        // The section's list is copied, like the two category types below, which
                        // clone theirs.
                        collections = new ArrayList(sectionCollection.getCollections());
                    }
                    bgUrl = sectionCollection.getBackground();
                    title = sectionCollection.getTitle();
                    header = sectionCollection.getTitle();
                    subtitle = sectionCollection.getSubtitle();

                    break;
                }
                case "mainCollectionType":{
                    CollectionCategory collectionCategory = bundle.getParcelable("collectionCategory");
                    categoryId = collectionCategory.getId();
                    // Category types take the end flag from the embedded collection data. If it is
                    // already true, the scroll listener reads isLastPage and the initial load
                    // below is skipped.
                    isEnd = collectionCategory.getCollectionData().isEnd();
                    isLastPage = isEnd;
                    if (collectionCategory.getCollectionData().getCollectionList() != null) {
                        collections = (ArrayList) collectionCategory.getCollectionData().getCollectionList().clone();
                    }

                    // Foreign categories force left-to-right text on the subtitle only.
                    if (collectionCategory.isForeign())
                        subtitleView.setTextDirection(View.TEXT_DIRECTION_LTR);

                    bgUrl = collectionCategory.getBackground();
                    title = collectionCategory.getTitle();
                    header = collectionCategory.getHeader();
                    subtitle = collectionCategory.getSubtitle();
                    break;
                }
                case "ArtistsCollectionType":{
                    CollectionCategory collectionCategory = bundle.getParcelable("collectionCategory");
                    String requestType = bundle.getString("requestType");
                    this.requestType=requestType;
                    categoryId = collectionCategory.getId();
                    isEnd = collectionCategory.getCollectionData().isEnd();
                    isLastPage = isEnd;
                    if (collectionCategory.getCollectionData().getCollectionList() != null) {
                       collections = (ArrayList) collectionCategory.getCollectionData().getCollectionList().clone();
                    }

                    if (collectionCategory.isForeign())
                        subtitleView.setTextDirection(View.TEXT_DIRECTION_LTR);
                    bgUrl = collectionCategory.getBackground();
                    title = collectionCategory.getTitle();
                    header = collectionCategory.getHeader();
                    subtitle = collectionCategory.getSubtitle();

                    break;


                }
            }
            GlideImageLoader.loadImage(getActivity(), bgUrl, backgroundImage, null);
            // The toolbar shows header, which for a section is its title and for a category is its
            // own header text.
            ViewEffects.bindToolbar(
                    activity,
                    rootView,
                    header,
                    0,
                    100,
                    new CollectionsViewModelHolder(this, 8)
            );
            AppUtils.setMarqueeText(subtitleView, subtitle);
            AppUtils.setMarqueeText(titleView, title);
            AppUtils.setDanaTypeface(titleView, title);
            AppUtils.setDanaTypeface(subtitleView, subtitle);
            // Records how many items arrived with the arguments, before any page is loaded.
            collectionCount = collections.size();

            adapter = new CollectionAdapter(
                    this.collections,
                    100,
                    this.activity,
                    new CallbackDispatcher(this, 18)
            );
            J_2.x(recyclerView, 2);
            recyclerView.setAdapter(adapter);
            // The listener, of kind 22, reads isLastPage and writes pageOffset on this fragment.
            recyclerView.addOnScrollListener(new PagingScrollListener(this, 22));
            // Loads from offset 0 only when no items came with the arguments and the end was not
            // reached. For example, a section whose list was null gives size 0 with isEnd false,
            // so showingEmpty becomes true and the shimmer shows during the request.
            if (this.collections.size() == 0 && !isEnd) {
                showingEmpty = true;
                loadCollections(this.collections.size(), false);
            }
        }
        // Runs whether or not arguments were present.
        ViewEffects.pulse(this.backgroundImage);
    }

    /**
     * Stays 0 when the fragment is created without arguments.
     */
    public int collectionCount = 0;
}
