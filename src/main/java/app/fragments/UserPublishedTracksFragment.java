/*
 * Shows the user's published tracks in a list that loads page by page, with a shimmer placeholder
 * while a non-refresh load runs. loadTracks ignores calls while isLoading is set, first applies
 * any cached JSON for the page URL, then sends the network request with RemoteTracksCallback;
 * applyPage appends a page's tracks and clears isLoading. The banner is sized from its setting's
 * height relation.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.BannerSection;
import net.welretro.android.struct.BannerSetting;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import app.ui.adapters.BannerAdapter;
import app.ui.adapters.UserTracksHolder;
import app.shimmer.TrackShimmerAdapter;
import app.dialogs.ScreenSizer;
import utils.AppUtils;
import retrofit2.Call;
import app.loaders.FileCache;
import network.ApiClient;
import network.ApiResponse;
import com.google.gson.Gson;

/**
 * Lists the user's published tracks with paged loading. It also shows an optional banner whose
 * data comes from the fragment tagged "myWelretro".
 */
public class UserPublishedTracksFragment extends Fragment {
    public static final int INITIAL_PAGE = 0;
    public View rootView;
    public FragmentActivity activity;
    public ShimmerFrameLayout shimmer;
    public RecyclerView tracksRecycler;
    public CardSliderViewPager banner;
    public AppBarLayout appBar;
    public UserTracksHolder adapter;
    public final ArrayList<Track> tracks = new ArrayList<>();
    public int currentPage = INITIAL_PAGE;
    public boolean isRefreshing = false;
    /**
     * Set by loadTracks and cleared by applyPage; while it is true, further loadTracks calls
     * return at once.
     */
    public boolean isLoading = false;
    /**
     * Holds response.isEnd() from the last applied page, as is.
     */
    public boolean hasMore = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_published_tracks, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        activity = getActivity();
        AppUtils.setupToolbar(activity, v, AppUtils.getStringRes(R.string.user_published_tracks), 0, true);
        shimmer = rootView.findViewById(R.id.shimmerFrameLayout);
        banner = rootView.findViewById(R.id.banner);
        appBar = rootView.findViewById(R.id.appbar);
        tracksRecycler = rootView.findViewById(R.id.rec_publishedTracks);
        RecyclerView shimmerRecycler = v.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter shimmerAdapter = new TrackShimmerAdapter("defaultTracksType");
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        shimmerRecycler.setAdapter(shimmerAdapter);
        adapter = new UserTracksHolder(tracks, activity, new LoadMoreListener(this));
        androidx.datastore.preferences.protobuf.J_2.r(tracksRecycler, 1);
        tracksRecycler.setAdapter(adapter);
        tracksRecycler.addOnScrollListener(new LoadMoreScrollListener(this));
        // The first page is requested before the banner is set up, with refresh false so the
        // shimmer shows.
        loadTracks(0, false);
        // The banner data is read from the fragment tagged "myWelretro", so that fragment must
        // already be in the activity's fragment manager.
        MyWelretroFragment myWelretroFragment = (MyWelretroFragment) activity.getSupportFragmentManager().findFragmentByTag("myWelretro");
        BannerSection section = myWelretroFragment.myWelretroData;
        if (section != null) {
            // The banner is shown only when a setting exists and hasItemsAndAmount accepts the
            // banners; if the section itself is null, the banner keeps the visibility set by the
            // layout.
            if (section.getBannerSetting() != null && AppUtils.hasItemsAndAmount(section.getBanners(), section.getBannerSetting().getHeightRelation())) {
                banner.setVisibility(View.VISIBLE);
                BannerSetting setting = section.getBannerSetting();
                if (setting != null) {
                    BannerAdapter bannerAdapter = new BannerAdapter(activity, setting.isBannerPlaceholder(), section.getBanners(), new AlbumItemListener(this));
                    banner.setAdapter(bannerAdapter);
                    banner.setAutoSlideTime(banner.getAutoSlideTime());
                    // Height is the base 28 scaled by the setting's height relation.
                    ScreenSizer.sizeViewHeight(banner, 28, setting.getHeightRelation());
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    public final void loadTracks(int page, boolean refresh) {
        // isRefreshing is recorded even when an earlier load is still running and the call returns
        // below.
        isRefreshing = refresh;
        if (isLoading) {
            return;
        }
        isLoading = true;
        Call<ApiResponse<TracksResponse>> call = ApiClient.getApi().getUserPublishedTracks(page);
        String cacheKey = call.request().url().toString();
        // A cached copy of this page's URL is shown at once; the network request below still goes
        // out.
        String json = FileCache.readCache(cacheKey);
        if (json != null) {
            TracksResponse remote = new Gson().fromJson(json, TracksResponse.class);
            if (remote != null) {
                isRefreshing = false;
                applyPage(this, remote);
            }
        }
        // After a cache hit, applyPage has cleared isLoading and isRefreshing is false, so the
        // shimmer is skipped and setCenterLoading gets false.
        if (isLoading && !isRefreshing) {
            AppUtils.showShimmer(rootView, shimmer);
        }
        AppUtils.setCenterLoading(rootView, isRefreshing);
        RemoteTracksCallback callback = new RemoteTracksCallback(this);
        AppUtils.executeRequest(call, callback, activity);
    }

    @Override
    public final void onResume() {
        // The adapter is refreshed on every resume and whenever the fragment is shown again.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public final void onHiddenChanged(boolean h) {
        if (!h) {
            adapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(h);
    }

    public static void applyPage(UserPublishedTracksFragment f, TracksResponse response) {
        f.isLoading = false;
        f.hasMore = response.isEnd();
        // Tracks are appended, not replaced, so each applied page grows the list.
        f.tracks.addAll(response.getTracks());
        f.adapter.notifyDataSetChanged();
    }
}
