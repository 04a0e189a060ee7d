/*
 * Base for paged social lists. Subclasses give the title, the request for a page and the extractor
 * for a response, and this class owns the list, the shimmer, the empty view and the load flow.
 * onViewCreated builds the views, sets the adapter over the items list and loads page 0 with the
 * shimmer. loadPage applies any cached response first through appendResponse, sets progress and
 * shimmer visibility, then enqueues the request. appendResponse appends the extracted items and
 * toggles the empty view.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.ui.lists.MultiTypeAdapter3;
import app.ui2.FragmentNav;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.GetSocialProfileResponse;

import retrofit2.Call;

// Fragment أساس لقوائم اجتماعية تُجلب على صفحات؛ الكلاسات الفرعية تحدد الطلب والعنوان.
public class SocialListFragment extends Fragment {

    public View rootView;
    public FragmentActivity activity;
    public FragmentManager childFragmentManager;
    public RecyclerView recyclerView;
    public MultiTypeAdapter3 adapter;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout emptyContainer;
    public TextView headerText;

    /**
     * Given to the adapter as its items, and only appended to here.
     */
    public final ArrayList items = new ArrayList();

    public int page = 0;
    public boolean endReached = false;
    // يمنع دخول أكثر من طلب تحميل في نفس الوقت.
    public boolean loading = false;
    public boolean showShimmer = false;
    public boolean useCache = false;

    /**
     * Default null title. Subclasses override it, and onViewCreated passes it to the header.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Subclasses build the request for a page here; loadPage passes it straight to the cache
     * lookup and to enqueueIfOnline.
     */
    public Call createRequest(int page) {
        return null;
    }

    public ArrayList extractItems(GetSocialProfileResponse response) {
        return null;
    }

    public final void loadPage(int page, boolean showShimmer, boolean useCache) {
        if (!this.loading) {
            // The flags are stored only when a load starts, so an ignored call changes nothing.
            this.showShimmer = showShimmer;
            this.useCache = useCache;
            this.loading = true;

            Call request = createRequest(page);
            String jsonResponse = J_2.p(request);

            if (jsonResponse != null) {
                GetSocialProfileResponse cachedResponse =
                        (GetSocialProfileResponse) J_2.k(GetSocialProfileResponse.class, jsonResponse);

                // A cached hit turns off both shimmer and useCache, so the progress bar and the
                // shimmer are hidden while the network call runs. Unlike appendTracks in
                // PublishedTracksFragment, appendResponse leaves loading set.
                if (cachedResponse != null) {
                    this.showShimmer = false;
                    this.useCache = false;
                    appendResponse(this, cachedResponse);
                }
            }

            // Example: the first load with (true, false) hides the progress bar and shows the
            // shimmer; a call with (false, true) shows the progress bar and hides the shimmer.
            if (this.showShimmer) {
                AppUtils.setProgressVisible(rootView, false);
            } else {
                AppUtils.setProgressVisible(rootView, this.useCache);
            }

            if (this.showShimmer) {
                AppUtils.showShimmer(rootView, shimmerLayout);
            } else {
                AppUtils.hideShimmer(rootView, shimmerLayout);
            }

            AppUtils.enqueueIfOnline(
                    request,
                    new ResponseCallback(this, 1),
                    activity
            );
        }
    }

    public static void appendResponse(SocialListFragment fragment, GetSocialProfileResponse response) {
        ArrayList items = fragment.items;

        // extractItems is called twice; a null result leaves items, endReached and the views
        // untouched.
        if (fragment.extractItems(response) != null) {
            fragment.endReached = response.isEnd();
            items.addAll(fragment.extractItems(response));
            fragment.adapter.notifyDataSetChanged();

            // Emptiness is judged on the accumulated list, so an empty later page keeps earlier
            // rows and the empty view hidden.
            if (items.isEmpty()) {
                fragment.emptyContainer.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_social_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();

        AppUtils.bindRecordHeader(activity, view, getTitle());

        // إعداد RecyclerView الشيمر
        RecyclerView shimmerRecyclerView = view.findViewById(R.id.shimmerRecyclerView);
        MultiTypeAdapter shimmerAdapter = new MultiTypeAdapter(6);
        shimmerAdapter.mode = 30;
        shimmerRecyclerView.setLayoutManager(new LinearLayoutManager(shimmerRecyclerView.getContext(), 1, false));
        shimmerRecyclerView.setAdapter(shimmerAdapter);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout);
        emptyContainer = (LinearLayout) rootView.findViewById(R.id.emtyView);
        headerText = (TextView) rootView.findViewById(R.id.txt_count);

        FragmentActivity activity = this.activity;

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 2);
        MultiTypeAdapter3 multiTypeAdapter3 = new MultiTypeAdapter3(3);
        multiTypeAdapter3.extra = callbackDispatcher;
        // The adapter is given this same items list, so appendResponse only needs
        // notifyDataSetChanged.
        multiTypeAdapter3.items = items;
        multiTypeAdapter3.context = activity;

        adapter = multiTypeAdapter3;

        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);

        PagingScrollListener listener = new PagingScrollListener(this, 4);
        recyclerView.addOnScrollListener(listener);

        // The first load shows the shimmer and no progress bar, unless a cached response is
        // applied first.
        loadPage(0, true, false);
    }

    /** Size of items after the last page was applied; a changed page replaces what followed it. */
    public int previousSize;
}
