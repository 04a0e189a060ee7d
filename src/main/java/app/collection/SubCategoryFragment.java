/*
 * Shows a two-column grid of collection summaries for one of three list kinds, chosen by the
 * "type" argument, and pages in more from the server while scrolling. onViewCreated seeds items
 * and the header from a parcelable argument, builds the adapter and attaches
 * SubCategoryScrollListener, which calls loadCollections with the current item count as the
 * offset. loadCollections first appends any cached copy of that page, then hands the request to
 * SubCategoryCallback, which reconciles the list against loadedCount and calls finishLoading. The
 * loading flag blocks new loads until that callback clears it.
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

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import app.dialogs.FragmentNavigator;
import app.dialogs.UserPreferences;
import utils.AppUtils;
import app.follow.callback.ToolbarAnimationUtils;
import app.follow.callback.ToolbarAnimationUtils.OptionClickListener;
import app.loaders.FileCache;
import app.shimmer.CollectionShimmerAdapter;
import app.ui.GlideImageLoader;
import app.ui.adapters.CollectionAdapter;
import retrofit2.Call;
import com.google.gson.Gson;
import network.ApiClient;
import network.ApiResponse;

import net.welretro.android.R;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.CollectionsPage;

public class SubCategoryFragment extends Fragment {

    public static final int initialPage = 0;
    public View rootView;
    public FragmentActivity activity;
    public TextView subtitleText;
    public TextView titleText;
    public ImageView backgroundImage;
    public UserPreferences shimmerHelper;
    public FragmentManager childFragmentManager;
    public RecyclerView recyclerView;
    public CollectionAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public AppBarLayout appBar;
    public String requestType;
    /**
     * Replaced in onViewCreated before the adapter is built; later pages are added in place by
     * appendCollections.
     */
    public ArrayList<CollectionSummary> items = new ArrayList<>();
    public int lastVisiblePosition = 0;
    /**
     * Holds the server's end flag (isEnd, or the inverse of isShowMore). True stops scroll loads,
     * and false with an empty list triggers the first load.
     */
    public boolean hasMore = false;
    /**
     * While true, loadCollections returns at once.
     */
    public boolean loading = false;
    /**
     * Set only when the screen opens with no items. It selects the shimmer over the centre loader
     * and is cleared when a page is appended or a scroll load starts.
     */
    public boolean emptyState = false;
    public int collectionCategoryId = 0;
    /**
     * Counts items that came from the arguments or a network response; entries beyond it were
     * appended from a cached page.
     */
    public int loadedCount = 0;
    /**
     * Holds the "type" argument and selects both the seeding branch in onViewCreated and the
     * request in loadCollections.
     */
    public String collectionType = "";

    /**
     * A null page leaves every field untouched. finishLoading at the end clears the loading flag,
     * so a caller that still has a request pending must set it again.
     */
    public static void appendCollections(SubCategoryFragment owner, CollectionsPage page) {
        if (page != null) {
            owner.hasMore = page.isEnd();
            owner.emptyState = false;
            owner.items.addAll(page.getCollections());
            owner.adapter.notifyDataSetChanged();
            owner.finishLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_category_collection, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        activity = getActivity();
        subtitleText = rootView.findViewById(R.id.txt_subTitle);
        titleText = rootView.findViewById(R.id.txt_mergeTitle);
        recyclerView = rootView.findViewById(R.id.rec_subCategory);
        backgroundImage = rootView.findViewById(R.id.img_background);
        appBar = rootView.findViewById(R.id.appbar);
        CollapsingToolbarLayout collapseToolbar = rootView.findViewById(R.id.collapse);
        LinearLayout linearToolbar = rootView.findViewById(R.id.ll_toolbar);
        CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator);
        FrameLayout toolbarRoot = rootView.findViewById(R.id.frm_root);
        TextView alphaTitle = rootView.findViewById(R.id.txt_toolbarAlpha);
        FrameLayout blurFrame = rootView.findViewById(R.id.frm_blur);
        FrameLayout parent = rootView.findViewById(R.id.frm_parent);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        RecyclerView shimmerRecycler = rootView.findViewById(R.id.rec_shimmer);

        // Collections and the toolbar's titled list are opened through this outer parent's child
        // manager.
        childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        shimmerHelper = new UserPreferences();

        RecyclerView recyclerViewShimmer = rootView.findViewById(R.id.rec_shimmer);
        CollectionShimmerAdapter shimmer_collection = new CollectionShimmerAdapter(100);
        recyclerViewShimmer.setLayoutManager(new GridLayoutManager(recyclerViewShimmer.getContext(), 2));
        recyclerViewShimmer.setAdapter(shimmer_collection);

        // Reset before seeding, so a recreated view starts from the arguments instead of leftover
        // pages.
        items.clear();
        hasMore = false;
        Bundle args = getArguments();

        String title = "";
        String subTitle = "";
        String background = "";
        String header = "";

        if (args != null) {

            collectionType = args.getString("type");
            String type = collectionType;

            switch (type) {
                case "updatedCollectionsType": {

                    CollectionSection collectionSection =
                        args.getParcelable("updatedCollections");

                    // A section that does not show more is treated as complete, so no scroll loads
                    // follow.
                    hasMore = !collectionSection.isShowMore();
                    requestType = collectionSection.getType();

                    // Like the category cases, this list is copied rather than shared.
                    if (collectionSection.getCollections() != null)
                        items = new ArrayList<>(collectionSection.getCollections());

                    background = collectionSection.getBackground();
                    title = collectionSection.getTitle();
                    header = collectionSection.getTitle();
                    subTitle = collectionSection.getSubtitle();

                    break;
                }
                case "ArtistsCollectionType": {

                    CategoryItem collectionCategory = args.getParcelable("collectionCategory");

                    requestType = args.getString("requestType");
                    collectionCategoryId = collectionCategory.getId();
                    hasMore = collectionCategory.getCollections().isEnd();

                    if (collectionCategory.getCollections().getData() != null)
                        items = (ArrayList<CollectionSummary>) collectionCategory.getCollections().getData().clone();

                    // Foreign categories keep the subtitle left-to-right.
                    if (collectionCategory.isForeign()) subtitleText.setTextDirection(View.TEXT_DIRECTION_LTR);

                    background = collectionCategory.getBackground();
                    title = collectionCategory.getTitle();
                    header = collectionCategory.getHeader();
                    subTitle = collectionCategory.getSubtitle();

                    break;
                }
                case "mainCollectionType": {

                    CategoryItem collectionCategory = args.getParcelable("collectionCategory");
                    collectionCategoryId = collectionCategory.getId();
                    hasMore = collectionCategory.getCollections().isEnd();

                    if (collectionCategory.getCollections().getData() != null)
                        items = (ArrayList<CollectionSummary>) collectionCategory.getCollections().getData().clone();

                    if (collectionCategory.isForeign()) subtitleText.setTextDirection(View.TEXT_DIRECTION_LTR);

                    background = collectionCategory.getBackground();
                    title = collectionCategory.getTitle();
                    header = collectionCategory.getHeader();
                    subTitle = collectionCategory.getSubtitle();

                    break;
                }
            }

            // Header setup runs only when arguments exist.
            GlideImageLoader.loadImage(getActivity(), background, backgroundImage, null);
            ToolbarAnimationUtils.setupToolbar(
                activity,
                this.rootView,
                header,
                0,
                100,
                new SubCategoryToolbarListener(this)
            );
            AppUtils.setTitleText(subtitleText, subTitle);
            AppUtils.setTitleText(titleText, title);

            AppUtils.applyTypeface(titleText, title);
            AppUtils.applyTypeface(subtitleText, subTitle);

            // Seeded items count as confirmed, so SubCategoryCallback's trim starts after them.
            loadedCount = items.size();

            adapter = new CollectionAdapter(
                items,
                100,
                activity,
                new SubCategoryClickListener(this));
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.recyclerView.getContext(), 2));
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.addOnScrollListener(new SubCategoryScrollListener(this));

            // With no seeded items and no end flag, the first page is fetched at offset 0 under
            // the shimmer; seeded lists wait for scrolling.
            if (items.size() == 0 && !hasMore) {
                emptyState = true;
                loadCollections(items.size(), false);
            }
        }

        ToolbarAnimationUtils.pulse(backgroundImage);
    }

    /**
     * currentSize is sent as the offset, e.g. 20 loaded items sends "20"; showLoader controls the
     * centre loader when emptyState is false.
     */
    public final void loadCollections(int currentSize, boolean showLoader) {
        if (loading) {
            return;
        }

        loading = true;
        Call<ApiResponse<CollectionsPage>> call = null;
        String type = collectionType;

        // Both category kinds send the same request keyed by collectionCategoryId; the
        // updated-section kind sends the offset with requestType.
        switch (type) {
            case "mainCollectionType":
                call = ApiClient.getApi().getCategoryCollections(
                    String.valueOf(collectionCategoryId),
                    String.valueOf(currentSize)
                    );
                break;
            case "ArtistsCollectionType":
                call = ApiClient.getApi().getCategoryCollections(
                    String.valueOf(collectionCategoryId),
                    String.valueOf(currentSize)
                    );
                break;
            case "updatedCollectionsType":
                call = ApiClient.getApi().getSectionCollections(
                    String.valueOf(currentSize),
                    requestType
                    );
                break;
        }

        // Show the cached page first; the request below refreshes it.
        String cached = FileCache.readCache(call.request().url().toString());
        // The cache is keyed by the full request URL, so each offset has its own entry.
        if (cached != null) {
            CollectionsPage page = new Gson().fromJson(cached, CollectionsPage.class);
            if (page != null) {
                // Cached data counts as content, so the centre loader, not the shimmer, is chosen
                // below.
                emptyState = false;
                appendCollections(this, page);
                // appendCollections ended with finishLoading, which cleared the flag; it is set
                // again because the request below is still pending.
                loading = true;
            }
        }

        if (emptyState) {
            AppUtils.showShimmer(rootView, shimmerLayout);
        } else {
            AppUtils.setCenterLoading(rootView, showLoader);
        }

        AppUtils.executeRequest(call, new SubCategoryCallback(this), activity);
    }

    public final void finishLoading() {
        // Reached after appendCollections, and on both success and error in the callback.
        loading = false;
        AppUtils.hideShimmer(rootView, shimmerLayout);
        AppUtils.setCenterLoading(rootView, false);
    }

    /**
     * The option button of the toolbar: like the category screen's menu button, it opens the
     * titled list of playlists over the screen.
     */
    public static final class SubCategoryToolbarListener implements OptionClickListener {
        public final SubCategoryFragment fragment;

        public SubCategoryToolbarListener(SubCategoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onOptionClick() {
            app.ui.FragmentNavigator.openTitledList(5, fragment.childFragmentManager, AppUtils.getStringRes(R.string.playlists));
        }
    }
}
