package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.ui.lists.MultiTypeAdapter3;
import net.welretro.android.R;
import net.welretro.android.struct.GetReelsListResponse;
import net.welretro.android.webservice.ApiClient;

/**
 * The reels the user liked, as a grid of covers. A tap opens them in the reels player, the badge
 * takes the like back; pages load as the grid nears its end and a pull reloads from the start.
 */
public class ReelsFragment extends Fragment {
    public View rootView;
    /** The host activity (the callers name it so). */
    public FragmentActivity fragmentManager;
    public SwipeRefreshLayout refreshLayout;
    /** The shimmer shown while the first page loads. */
    public ShimmerFrameLayout recyclerView;
    public RecyclerView reelsList;
    public View emptyView;
    public MultiTypeAdapter3 adapter;
    public final ArrayList reels = new ArrayList();
    /** The same list as reels, as the response callback reads it. */
    public final ArrayList items = reels;
    public boolean loading;
    public boolean endReached;
    public int previousSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_liked_reels, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getActivity();
        refreshLayout = view.findViewById(R.id.likedReelsRefresh);
        recyclerView = view.findViewById(R.id.likedReelsShimmer);
        reelsList = view.findViewById(R.id.likedReelsList);
        emptyView = view.findViewById(R.id.likedReelsEmpty);

        adapter = new MultiTypeAdapter3(reels, fragmentManager, new CallbackDispatcher(this, 0), 4);
        final GridLayoutManager layoutManager = new GridLayoutManager(fragmentManager, 3);
        reelsList.setLayoutManager(layoutManager);
        reelsList.setAdapter(adapter);
        reelsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // The next page starts once the last visible cover is within 5 of the end.
                if (!loading && !endReached
                        && reels.size() - layoutManager.findLastVisibleItemPosition() <= 5) {
                    loadReels(reels.size(), false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(() -> {
            if (loading) {
                refreshLayout.setRefreshing(false);
                return;
            }
            reels.clear();
            previousSize = 0;
            endReached = false;
            adapter.notifyDataChanged();
            loadReels(0, false);
        });
        loadReels(0, true);
    }

    /** Asks for the liked reels from offset; a call already running makes this do nothing. */
    public final void loadReels(int offset, boolean showShimmer) {
        if (loading) {
            return;
        }
        loading = true;
        if (showShimmer) {
            AppUtils.showShimmer(rootView, recyclerView);
        }
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getReels(offset, "liked", 0),
                new ResponseCallback(this, 3), fragmentManager);
    }

    /** Adds a page of reels, remembers whether it was the last, and shows the empty view if none. */
    public static void appendReels(ReelsFragment fragment, GetReelsListResponse response) {
        fragment.endReached = response.isEnd();
        if (response.getReels() != null) {
            fragment.reels.addAll(response.getReels());
        }
        fragment.adapter.notifyDataChanged();
        fragment.emptyView.setVisibility(fragment.reels.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
