/*
 * Shows the child categories of one collection category in a paging list. onViewCreated reads the
 * category from the arguments and builds the list. If the category already holds children, they
 * are shown with no request; otherwise the list is marked empty and loadChildren fetches page 0.
 * loadChildren uses isLoading to block overlapping requests. It may apply an immediate parsed
 * result through appendChildren, then enqueues the network call. appendChildren adds a page and
 * ends in hideLoading, which clears the busy flag and both loaders.
 */
package app.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ui.lists.MultiTypeAdapter;
import app.adapter.PlaceholderAdapter;
import app.callbacks.AppUtils;
import app.screens.PagingScrollListener;
import app.screens.ResponseCallback;
import app.ui2.FragmentNav;
import concurrent.DelegatingListener;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.CollectionCategoryChildrenResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class CategoryChildrenFragment extends Fragment {

    /**
     * Whether the pending request shows the progress indicator; forced to false when a parsed
     * result is applied at once.
     */
    public boolean showLoader;

    public TextView titleView;
    public ImageView infoButton;

    public RecyclerView childrenList;
    public FragmentManager childFragments;
    public androidx.fragment.app.FragmentActivity activity;

    /**
     * Taken from the response's isEnd flag, or from the category's embedded children when the view
     * is built.
     */
    public boolean isLastPage;
    public boolean isLoading;
    /**
     * True while the list has nothing to show, so loadChildren shows the shimmer instead of the
     * progress indicator; appendChildren clears it.
     */
    public boolean emptyState;

    public int pageOffset;
    /**
     * Size of the embedded children shown at creation; for example, 12 embedded children give 12.
     * It stays 0 when page 0 has to be fetched.
     */
    public int initialCount;


    public String categoryTitle;
    public int categoryId;

    public MultiTypeAdapter childrenAdapter;

    /**
     * Backing list shared with childrenAdapter; every append adds here first and then notifies the
     * adapter.
     */
    public final ArrayList children;

    public View rootView;
    public ShimmerFrameLayout loadingShimmer;

    public CategoryChildrenFragment() {
        this.isLastPage = false;
        this.isLoading = false;
        this.emptyState = false;
        this.children = new ArrayList<>();
        this.pageOffset = 0;
        this.initialCount = 0;
        this.showLoader = false;
    }

    /**
     * Requests one page of children for categoryId. A call made while isLoading is set returns at
     * once, so it is dropped rather than queued.
     */
    public final void loadChildren(int page, boolean showLoader) {
        if (isLoading)
            return;

        isLoading = true;
        this.showLoader = showLoader;

        Call<ApiResponse<CollectionCategoryChildrenResponse>> call = ApiClient.getApiService().getCollectionCategoryChildren(page, categoryId);
        // When J_2.p returns text that J_2.k parses, those children are appended immediately, the
        // loader is suppressed; isLoading stays set, as the network call is still enqueued.
        String cached = J_2.p(call);
        if (cached != null) {
            Object parsed = J_2.k(CollectionCategoryChildrenResponse.class, cached);
            if (parsed != null) {
                CollectionCategoryChildrenResponse data = (CollectionCategoryChildrenResponse) parsed;
                emptyState = false;
                this.showLoader = false;
                appendChildren(this, data);
                isLoading = true;
            }
        }

        // emptyState picks the loader: the shimmer for an empty list, otherwise the progress
        // indicator as this.showLoader says, which the immediate-result path has already set to
        // false.
        if (emptyState) {
            AppUtils.showShimmer(rootView, loadingShimmer);
        } else {
            AppUtils.setProgressVisible(rootView, this.showLoader);
        }
        // The call is enqueued even after an immediate result, and isLoading stays set until
        // hideLoading runs.
        AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 14), activity);
    }

    /**
     * Static, taking the fragment it updates. A null body returns early and leaves isLoading and
     * the loaders as they were. A null children list still updates isLastPage, notifies the
     * adapter and hides the loaders.
     */
    public static void appendChildren(CategoryChildrenFragment fragment, CollectionCategoryChildrenResponse body) {
        if (body == null) return;
        fragment.isLastPage = body.isEnd();
        fragment.emptyState = false;
        ArrayList<CollectionCategory> fetched = body.getChildren();
        if (fetched != null) {
            fragment.children.addAll(fetched);
        }
        fragment.childrenAdapter.notifyDataSetChanged();
        fragment.hideLoading();
    }

    /**
     * Clearing isLoading here is what lets the next loadChildren call through.
     */
    public final void hideLoading() {
        isLoading = false;
        AppUtils.hideShimmer(rootView, loadingShimmer);
        AppUtils.setProgressVisible(rootView, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_place_holder, container, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.titleView = view.findViewById(R.id.title_view);
        this.infoButton = view.findViewById(R.id.info_button);
        childrenList = (RecyclerView) view.findViewById(R.id.children_list);
        loadingShimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_animation);
        RecyclerView shimmerList = (RecyclerView) view.findViewById(R.id.shimmer_list);
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // children is a final field that outlives a recreated view, so it is emptied before a new
        // adapter is bound to it.
        this.children.clear();
        RecyclerView shimmerRecyclerView = (RecyclerView) view.findViewById(R.id.shimmer_list);
        androidx.fragment.app.FragmentActivity activity = this.activity;
        PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter(0);
        placeholderAdapter.context=activity;
        placeholderAdapter.count=10;
        placeholderAdapter.count=16;
        J_2.x(shimmerRecyclerView, 2);
        AppUtils.setPaddingDp(shimmerRecyclerView, 8, 8, 8, 8);
        shimmerRecyclerView.setAdapter(placeholderAdapter);
        this.childrenAdapter = new MultiTypeAdapter(this.children, activity, 10, new DelegatingListener(this, 15));
        childrenList.addOnScrollListener(new PagingScrollListener(this, 19));
        J_2.x(childrenList, 2);
        childrenList.setAdapter(childrenAdapter);

        // With no argument, categoryId stays 0 and categoryTitle stays null, and no request is
        // made.
        CollectionCategory category = getArguments() != null ? getArguments().getParcelable("collectionCategory") : null;
        if (category != null) {
            this.categoryTitle = category.getTitle();
            this.categoryId = category.getId();
            isLastPage = category.getCategoryChildren().isEnd();
            ArrayList<CollectionCategory> seeded = category.getCategoryChildren().getChildrenData();
            // No embedded children: mark the list empty and fetch page 0 with the shimmer.
            // Otherwise the embedded page is shown and its size is kept in initialCount.
            if (seeded.isEmpty()) {
                emptyState = true;
                loadChildren(0, false);
            } else {
                children.addAll(seeded);
                childrenAdapter.notifyDataSetChanged();
                initialCount = seeded.size();
            }
        }

        AppUtils.bindRecordHeader(this.activity, view, this.categoryTitle);
        this.infoButton.setOnClickListener(new CategoryInfoClickListener(this));
        AppUtils.setDanaTypeface(this.titleView, categoryTitle);
    }
}
