/*
 * Shows a track page described by a CollectionBanner read from the fragment arguments. The page
 * has a background, a title, an optional banner carousel and a paged list of exclusive tracks of
 * the page's type. onViewCreated reads the page data, picks the row style, binds a PagedLoader to
 * a FollowedArtistsLoadCallback and requests offset 0. loadExclusiveTracks keeps params and
 * requestName in step with the latest request, so onTrackMoved can pass them to PlayerController.
 * Row events edit selectedTracks; a download started from the selection bar reports to
 * ExclusiveDownloadListener, which clears the selection.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.adapters.BannerAdapter;
import app.ui.adapters.TrackListAdapter2;
import app.dialogs.DownloadBatch;
import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import helpers.ScrollHelper;
import app.loaders.PagedLoader;
import app.model.CollectionItem;
import net.welretro.android.R;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.BannerSetting;
import net.welretro.android.struct.CollectionBanner;
import net.welretro.android.struct.PromoBanner;
import net.welretro.android.struct.Track;
import network.ApiClient;
import app.player.PlayerController;
import app.shimmer.TrackShimmerAdapter;
import app.ui.DialogLauncher;
import app.ui.GlideImageLoader;
import app.ui.PermissionRequester;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.follow.callback.ToolbarAnimationUtils;

public class FeedFragment extends Fragment implements TrackListAdapter2.TrackActionListener {

    public static final int ZERO = 0;
    public final ArrayList<CollectionItem> queue = new ArrayList<>();
    public final ArrayList<Track> displayTracks = new ArrayList<>();
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    public CardSliderViewPager bannerPager;
    /**
     * Raw map rebuilt by every loadExclusiveTracks call; it holds the latest offset and the page's
     * type.
     */
    public final HashMap params = new HashMap<>();
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public ImageView backgroundView;
    public TextView titleView;
    public TrackListAdapter2 tracksAdapter;
    public PagedLoader paginator;
    public View rootView;
    public AppBarLayout appBar;
    public PermissionRequester permissionHelper;
    public FragmentManager childFragmentManager;
    public ArtistBaseHolder toolbarHelper;
    public ShimmerFrameLayout shimmerLayout;
    public ScrollHelper scrollHelper;
    public ExclusiveDownloadListener reloadListener;
    /**
     * Page description read from the "exclusiveTracksPageData" argument. The rest of onViewCreated
     * reads its fields.
     */
    public CollectionBanner pageData;
    /**
     * Either "exclusiveTracksType" or "defaultTracksType". The shimmer rows and the real track
     * rows use the same value, so the placeholders match the list.
     */
    public String tracksType;
    /**
     * Name of the request last sent by loadExclusiveTracks; PlayerController receives it in
     * onTrackMoved.
     */
    public String requestName;
    public boolean hasMorePages;
    /**
     * Track type taken from pageData and sent with every exclusive-tracks request.
     */
    public String type;
    public int offset = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_exclusive_tracks, container, false);
        return rootView;
    }

    @Override
    public void onResume() {

        // Rebinds every row on resume, which relies on onViewCreated having created tracksAdapter.
        tracksAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Only becoming visible triggers a rebind.
        if (hidden == false) {
            tracksAdapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        // Dialogs opened from this page go to the outermost parent fragment's child manager, not
        // to this fragment's own manager.
        childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        permissionHelper = new PermissionRequester(activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onSkipped() {

                // reloadListener is an ExclusiveDownloadListener, so when the batch completes the
                // selection is cleared.
                new DownloadBatch(selectedTracks, activity, reloadListener, false);
            }
        });

        titleView = rootView.findViewById(R.id.txt_title);
        backgroundView = rootView.findViewById(R.id.img_background);
        recyclerView = rootView.findViewById(R.id.rec_main);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        FrameLayout frm_parent = rootView.findViewById(R.id.frm_parent);
        LinearLayout ll_searchTrack = rootView.findViewById(R.id.ll_searchTrack);
        appBar = rootView.findViewById(R.id.appbar);
        bannerPager = rootView.findViewById(R.id.banner);
        toolbarHelper = new ArtistBaseHolder(activity);
        Bundle args = getArguments();

        if (args != null) {

            pageData = args.getParcelable("exclusiveTracksPageData");
        }

        type = pageData.getTracksType();

        GlideImageLoader.loadImage(activity, pageData.getBackground(), backgroundView, null);
        ToolbarAnimationUtils.setupToolbar(activity, rootView, pageData.getTitle(), ZERO, 150, null);
        titleView.setText(pageData.getTitle());
        ScreenSizer.sizeViewHeight(titleView, ZERO, 2f);

        // Only the exact string "exclusive" selects the exclusive row style. Any other value,
        // including the same word in different case, falls back to the default style.
        if (pageData.getTracksViewType().equals("exclusive")) {

            tracksType = "exclusiveTracksType";
            RecyclerView rec_shimmer = rootView.findViewById(R.id.rec_shimmer);
            TrackShimmerAdapter shimmerAdapter = new TrackShimmerAdapter("exclusiveTracksType");
            rec_shimmer.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rec_shimmer.setAdapter(shimmerAdapter);
        } else {

            tracksType = "defaultTracksType";
            RecyclerView rec_shimmer = rootView.findViewById(R.id.rec_shimmer);
            TrackShimmerAdapter shimmerAdapter = new TrackShimmerAdapter("defaultTracksType");
            rec_shimmer.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rec_shimmer.setAdapter(shimmerAdapter);
        }

        BannerSetting setting = pageData.getBannerSetting();
        // The banner strip is shown only when a BannerSetting exists and hasItemsAndAmount accepts
        // the banner list with the setting's height relation. The null check runs first, so
        // getHeightRelation is never called on a missing setting.
        boolean visible = setting != null && AppUtils.hasItemsAndAmount(pageData.getBanners(), setting.getHeightRelation());

        if (visible) {

            bannerPager.setVisibility(View.VISIBLE);
            BannerSetting bannerSetting = pageData.getBannerSetting();
            Float heightRelation = bannerSetting.getHeightRelation();
            ArrayList<PromoBanner> banners = pageData.getBanners();
            ScreenSizer.sizeViewHeight(bannerPager, 32, heightRelation);
            // Banner events go to an ArtistFollowCallback built on this fragment.
            BannerAdapter bannerAdapter = new BannerAdapter(activity, bannerSetting.isBannerPlaceholder(), banners, new ArtistFollowCallback(this));
            bannerPager.setAdapter(bannerAdapter);

            // Auto-slide is set only when the setting supplies a time. A time of 0 is replaced by
            // 5, so 0 becomes 5 while 8 stays 8. With no time, setAutoSlideTime is not called at
            // all.
            if (bannerSetting.getAutoSlideTime() != null) {

                int autoSlideTime = bannerSetting.getAutoSlideTime();
                if (autoSlideTime == 0) {
                    autoSlideTime = 5;
                }
                bannerPager.setAutoSlideTime(autoSlideTime);
            }
        } else {

            bannerPager.setVisibility(View.GONE);
        }

        // Built after the branch above because it needs the chosen tracksType.
        tracksAdapter = new TrackListAdapter2(displayTracks, tracksType, activity, this);
        androidx.datastore.preferences.protobuf.J_2.r(recyclerView, 1);
        recyclerView.setAdapter(tracksAdapter);
        recyclerView.addOnScrollListener(new FollowedPagingScrollListener(this));

        // The field is assigned before loadExclusiveTracks, which reads it. Null is passed in
        // place of a SwipeRefreshLayout, so this page binds no pull-to-refresh.
        paginator = new PagedLoader();
        FragmentActivity activity = getActivity();
        FollowedArtistsLoadCallback responseCallback = new FollowedArtistsLoadCallback(this);
        paginator.bind(rootView, activity, responseCallback, shimmerLayout, null);
        paginator.items.clear();

        loadExclusiveTracks(0, true, false);

        // Both are created after the first request. reloadListener goes to DownloadBatch from the
        // permission callback, and scrollHelper is passed to the selection bar by
        // refreshSelection.
        reloadListener = new ExclusiveDownloadListener(this);
        scrollHelper = new ScrollHelper(this);

        ToolbarAnimationUtils.pulse(backgroundView);
    }

    @Override
    public void onTracksChanged(ArrayList<Track> list) {
    }

    @Override
    public void onListEmpty() {
    }

    @Override
    public void onTrackPlayRequested(Track track) {

        // Adds the track to the selection without a duplicate check, then redraws the bar.
        selectedTracks.add(track);
        refreshSelection();
    }

    @Override
    public void onTrackLongPressed(Track track) {

        // Removes the first equal entry, if any, then redraws the bar.
        selectedTracks.remove(track);
        refreshSelection();
    }

    @Override
    public void onTrackMoved(int index, ArrayList list) {

        // hasNext is copied at tap time. The player gets params and requestName, which describe
        // the latest getExclusiveTracks request.
        hasMorePages = paginator.hasNext;
        new PlayerController(activity).play(list, index, params, requestName, hasMorePages, true, false);
    }

    @Override
    public void onArtistsChanged(ArrayList<Artist> artistList) {
        // Shows the given artists in a dialog hosted by childFragmentManager.
        DialogLauncher.showArtistsDialog(childFragmentManager, activity,false, artistList);
    }

    @Override
    public void onTrackLiked(Track track) {

        ArtistTrackActions.likeTrack(activity, track);
    }

    @Override
    public void onTrackAdded(Track track) {

        ArtistTrackActions.dislikeTrack(activity, track);
    }

    @Override
    public void onTrackRemoved(Track track) {
    }

    /**
     * Example: offset 40 for a type T leaves params as {offset="40", type=T} and passes
     * getExclusiveTracks("40", T) to the loader, so params mirror the exact request that
     * PlayerController later receives.
     */
    public final void loadExclusiveTracks(int offset, boolean first, boolean progress) {


        HashMap params = this.params;
        // Clearing first keeps stale keys out of params.
        params.clear();
        params.put("offset", String.valueOf(offset));
        params.put("type", this.type);

        requestName = "getExclusiveTracks";

        PagedLoader paginatedList = this.paginator;
        paginatedList.loadPage(ApiClient.getApi().getExclusiveTracks(String.valueOf(offset), this.type), first, progress);
    }

    @Override
    public void onLyricSelected(AppAction appAction) {

        AppUtils.handlePlanAction(activity, appAction);
    }

    /**
     * Rebuilds the selection bar from selectedTracks. Its action launches the storage request with
     * code 1, and scrollHelper is passed in as the bar's last argument. updateSelection then syncs
     * the rows with displayTracks.
     */
    public final void refreshSelection() {

        AppUtils.setupSelectionBar(activity, rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public void run() {

                permissionHelper.launchRequest(1, "storage");
            }
        }, scrollHelper);
        selectedTracks.size();
        AppUtils.updateSelection(displayTracks, selectedTracks, tracksAdapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
