/*
 * Shows a strip of suggested hashtags above a brilavio feed for one tab type. onViewCreated
 * attaches an adapter over the shared hashtags list and starts a HashtagLoader for
 * getSuggestedHashtags, whose HashtagsLoadListener fills that list. It also puts a placeholder
 * adapter into the activity's tabRecycler and starts the feed loader with the tab type and
 * brilavio id. Two separate HashtagsLoadListener instances are used, one for the hashtag load and
 * one for pull-to-refresh.
 */
package app.brilavio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.callbacks.AppUtils;
import app.ui.HashtagLoader;
import app.ui.BrilavioFeed;
import app.ui.lists.MultiTypeAdapter3;
import net.welretro.android.R;
import net.welretro.android.webservice.ApiClient;

public class TrendingHashtagsFragment extends Fragment {
    public View rootView;

    public FragmentActivity hostActivity;
    public RecyclerView recycler;
    /**
     * The adapter shows this same list, and HashtagsLoadListener.onSuccess refills it in place.
     */
    public final ArrayList hashtags = new ArrayList<>();
    public MultiTypeAdapter3 adapter;
    public BrilavioFeed loader;
    public AppBarLayout appBar;
    public SwipeRefreshLayout refreshLayout;
    public ShimmerFrameLayout shimmer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_trending_hashtags_fragment, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();

        recycler = rootView.findViewById(R.id.recycler);
        appBar = rootView.findViewById(R.id.appBar);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        shimmer = rootView.findViewById(R.id.shimmer);

        // Clicks on the hashtag strip go to TrendingHashtagSelectionListener.
        adapter = new MultiTypeAdapter3(hashtags, "byBackground", new TrendingHashtagSelectionListener(this), 13);
        J_2.r(recycler, 0);
        recycler.setAdapter(adapter);
        adapter.notifyDataChanged();

        FragmentActivity context = hostActivity;
        // The result reaches HashtagsLoadListener, which fills the list and switches the shimmer
        // and the app bar.
        new HashtagLoader(context, new HashtagsLoadListener(this)).load(ApiClient.getApiService().getSuggestedHashtags());

        AppUtils.bindAppBarRefresh(appBar, refreshLayout);

        // Looked up in the activity's view, outside this fragment's layout, so the host layout
        // must contain tabRecycler.
        RecyclerView tabRecycler = AppUtils.getRootView2(hostActivity).findViewById(R.id.tabRecycler);
        MultiTypeAdapter skeletonAdapter = new MultiTypeAdapter(2);
        skeletonAdapter.mode = 15;
        // Orientation 0 is horizontal, so the placeholder items run side by side.
        tabRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, 0, false));
        tabRecycler.setAdapter(skeletonAdapter);

        // A refresh reloads the brilavio feed through a second HashtagsLoadListener.
        refreshLayout.setOnRefreshListener(new HashtagsLoadListener(this));

        // Load failures reach TrendingHashtagSelectionListener, which stops the refresh spinner.
        loader = new BrilavioFeed(hostActivity, getParentFragment(), rootView, new TrendingHashtagSelectionListener(this));
        // "type" comes from the tab's arguments. "brilavioId" defaults to 0 when absent.
        loader.type = getArguments() != null ? getArguments().getString("type", null) : null;
        loader.selectedId = getArguments() != null ? getArguments().getInt("brilavioId", 0) : 0;
        loader.setupAdapter();
        loader.loadPage(0, true, false, true);
    }
}
