/*
 * Paged list of the user's published tracks, with an optional banner slider on top. onViewCreated
 * reads banner data from the arguments, sizes and fills the slider, sets up a shimmer placeholder
 * list and a TrackListAdapter over the tracks list, attaches a PagingScrollListener, then loads
 * page 0. loadTracks refuses to overlap loads, first appends any cached response for the request
 * through appendTracks, then enqueues the network call. appendTracks clears the loading flag,
 * records whether the end was reached and refreshes the adapter.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ShimmerAdapter;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.tracklist.TrackListAdapter;
import app.ui.lists.BannerAdapter;
import app.ui2.FragmentNav;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.appbar.AppBarLayout;

import concurrent.DelegatingListener;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.MainBannerMetaData;
import net.welretro.android.struct.TrackList;
import net.welretro.android.struct.UserPublishedTracksBanners;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class PublishedTracksFragment extends Fragment {

    public View rootView;
    public FragmentActivity activity;
    public FragmentManager fragmentManager;

    /**
     * Grows only through appendTracks; the adapter is given this list at construction.
     */
    public final ArrayList tracks = new ArrayList();

    public RecyclerView recyclerView;
    public TrackListAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public AppBarLayout appBar;
    public CardSliderViewPager bannerPager;

    public int page = 0;
    public boolean useCache = false;
    public boolean loading = false;
    /**
     * Set from TrackList.isEnd on each append.
     */
    public boolean endReached = false;

    public PublishedTracksFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_published_tracks, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // Uses the host fragment's child manager, not this fragment's own.
        this.fragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();

        AppUtils.bindRecordHeader(this.activity, view, AppUtils.getLocalizedString(R.string.string_pulished_videos));

        appBar = rootView.findViewById(R.id.appBarLayout);
        bannerPager = rootView.findViewById(R.id.pagerBanner);
        shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // إعداد الشيمر هنا بشكل محلي
        RecyclerView shimmerRecyclerView = view.findViewById(R.id.shimmerRecyclerView);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
        shimmerAdapter.layoutType = "shimmerDefaultTracksType";

        shimmerRecyclerView.setLayoutManager(new LinearLayoutManager(shimmerRecyclerView.getContext(), 1, false));
        shimmerRecyclerView.setAdapter(shimmerAdapter);

        if (hasBanners()) {
            bannerPager.setVisibility(View.VISIBLE);
        } else {
            bannerPager.setVisibility(View.GONE);
        }

        boolean showPlaceholders = false;

        // Placeholders default to off. They are read only when banners exist and a banner setting
        // is present.
        if (hasBanners()) {
            MainBannerMetaData bannerSetting = getPublishedBanners().getBannerSetting();
            if (bannerSetting != null) {
                showPlaceholders = bannerSetting.hasBannerPlaceholder();
            }
        }

        // Without banner data an empty list is passed, and the pager was already hidden above.
        BannerAdapter bannerAdapter = new BannerAdapter(
                this.activity,
                showPlaceholders,
                getPublishedBanners() != null ? getPublishedBanners().getBanners() : new ArrayList(),
                new DelegatingListener(this, 11)
        );

        bannerPager.setAdapter(bannerAdapter);

        // The default height relation of 3.0 applies when there are no banners or no banner
        // setting.
        float pagerHeightRelation = 3.0F;

        if (hasBanners()) {
            MainBannerMetaData bannerSetting = getPublishedBanners().getBannerSetting();
            if (bannerSetting != null) {
                pagerHeightRelation = bannerSetting.getHeightRelation();
            }
        }

        io.sentry.config.UiHelpers.sizeHeightLessMargin(bannerPager, 32, pagerHeightRelation);

        TrackListAdapter trackListAdapter = new TrackListAdapter(
                fragmentManager,
                tracks,
                this.activity,
                new CallbackDispatcher(this, 13),
                12
        );

        adapter = trackListAdapter;

        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 16));

        // Initial load asks for page 0 without the cache flag, so the shimmer shows unless a
        // cached response is found.
        loadTracks(0, false);
    }

    @Override
    public final void onResume() {
        // The adapter is refreshed before super on each resume and whenever the fragment is shown
        // again.
        adapter.refresh();
        super.onResume();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            adapter.refresh();
        }
        super.onHiddenChanged(hidden);
    }

    public final UserPublishedTracksBanners getPublishedBanners() {
        // Banners come from the user_published_tracks_banners parcelable; no arguments means null.
        Bundle args = getArguments();
        if (args != null) {
            return (UserPublishedTracksBanners) args.getParcelable("user_published_tracks_banners");
        }
        return null;
    }

    public final boolean hasBanners() {
        // True only when the banners object is non-null and AppUtils.isNotEmpty accepts its list.
        return getPublishedBanners() != null && AppUtils.isNotEmpty(getPublishedBanners().getBanners());
    }

    public final void loadTracks(int page, boolean useCache) {
        this.useCache = useCache;
        // A call while a load is in flight is dropped, and only useCache is updated.
        if (!this.loading) {
            this.loading = true;

            // The page argument selects the page; the other two arguments are fixed at 0.
            Call<ApiResponse<TrackList>> request = ApiClient.getApiService().getUserPublishedTracks(page, 0L, 0);
            String jsonResponse = J_2.p(request);

            // When J_2.p returns a string for this request and J_2.k turns it into a TrackList,
            // those tracks are appended before the network call.
            if (jsonResponse != null) {
                TrackList cachedResponse = (TrackList) J_2.k(TrackList.class, jsonResponse);
                if (cachedResponse != null) {
                    this.useCache = false;
                    appendTracks(this, cachedResponse);
                }
            }

            // With no cached data and useCache false, loading is still true, so the shimmer shows
            // and the progress bar is hidden. After a cached append, appendTracks has cleared
            // loading and useCache is false, so neither shows.
            if (this.loading && !this.useCache) {
                AppUtils.showShimmer(this.rootView, this.shimmerLayout);
            }

            AppUtils.setProgressVisible(this.rootView, this.useCache);

            // ResponseCallback type 9 receives the network result.
            AppUtils.enqueueIfOnline(
                    request,
                    new ResponseCallback(this, 9),
                    this.activity
            );
        }
    }

    public static void appendTracks(PublishedTracksFragment fragment, TrackList tracks) {
        // Clearing loading here lets the next loadTracks call proceed.
        fragment.loading = false;
        fragment.endReached = tracks.isEnd();
        fragment.tracks.addAll(tracks.getTracks());
        fragment.adapter.refresh();
    }
}
