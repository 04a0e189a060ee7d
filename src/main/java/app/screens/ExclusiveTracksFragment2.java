/*
 * Shows a list of exclusive tracks with a header image, an optional banner carousel and
 * multi-select actions. onViewCreated reads ExclusiveTracksPageData from the arguments, picks the
 * list style from its view type, sizes and fills the banner pager, then builds a TrackListAdapter
 * over items. Loading is handed to a TrackListLoader, and its first request comes from loadTracks.
 * Row events arrive through the SocialActionListener methods. Selection changes edit
 * selectedTracks and rebind the footer through handleSelection. Play requests pass the current
 * queryParams and requestName to AboutUsLoader.playTracks. Queue and menu actions go to
 * DownloadManager and TrackDeleter.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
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

import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ExclusiveTracksPageData;
import net.welretro.android.struct.MainBannerMetaData;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.webservice.ApiClient;

import app.callbacks.AppUtils;
import app.player.AboutUsLoader;
import app.ui2.FragmentNav;
import app.ui2.DownloadManager;
import app.ui.TrackDeleter;
import app.ui.content.TrackListLoader;
import app.ui.lists.BannerAdapter;
import app.adapter.ShimmerAdapter;
import app.files.StorageUtils;
import app.animation.ViewEffects;
import app.ui.GlideImageLoader;
import app.listeners.SocialActionListener;
import app.tracklist.TrackListAdapter;
import io.sentry.config.UiHelpers;

public class ExclusiveTracksFragment2 extends Fragment implements SocialActionListener {

    /**
     * Copied from pageData and sent as the "type" of every exclusive-tracks request.
     */
    public String tracksType;
    /**
     * Raw list shared with the TrackListAdapter, which is built over this instance.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Tracks the user has checked. onTrackSelected adds without checking for duplicates, and
     * onTrackDeselected removes one matching entry.
     */
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    public FragmentActivity activity;
    /**
     * Set by loadTracks and passed on to playTracks, so it names the request behind the list being
     * played.
     */
    public String requestName;
    public TrackDeleter trackOptions;
    public ExclusiveTracksPageData pageData;
    public TrackListAdapter adapter;
    public String listType;
    public ImageView backgroundImage;
    public RecyclerView tracksList;
    /**
     * Overwritten from listLoader.hasMore on every play request, just before it is passed to
     * playTracks.
     */
    public boolean downloadEnabled;
    public int currentPage = 0;
    public AppBarLayout appBar;
    public FrameLayout contentFrame;
    public FragmentManager childFragments;
    public DownloadManager playlistHelper;
    public TextView titleView;
    public CardSliderViewPager bannerPager;
    public TrackListLoader listLoader;
    /**
     * playlistCallback goes to DownloadManager and adCallback goes to the selection footers. They
     * are two separate DjRefreshListener instances.
     */
    public DjRefreshListener playlistCallback;
    public DjRefreshListener adCallback;
    public View rootView;
    public ShimmerFrameLayout shimmerView;
    /**
     * Holds the offset and type of the last loadTracks call. onPlayTracks passes this same map to
     * the player.
     */
    public final HashMap queryParams = new HashMap();

    /**
     * Switches on adapter.dialogType. A value other than the two cases binds no footer, but the
     * checkboxes are still updated. A null value throws, because a switch on a String dereferences
     * it.
     */
    public final void handleSelection() {
        switch (adapter.dialogType) {
            case "downloadType":
                AppUtils.bindDownloadFooter(activity, rootView, selectedTracks, new TracksLoadListener(this), adCallback);
                break;
            case "addToPlaylist":
                AppUtils.bindAddToPlaylistFooter(activity, rootView, selectedTracks, adCallback);
                break;
        }

        // Re-syncs the checkboxes of the loaded tracks with selectedTracks after each change.
        AppUtils.updateCheckboxes(listLoader.tracks, selectedTracks, adapter);

        selectedTracks.size();

    }

    @Override
    public void onTrackStarted(Track track) {

    }

    @Override
    public void onPlayTracks(int position, ArrayList<Track> tracks) {
        downloadEnabled = listLoader.hasMore;
        // Reuses queryParams as loadTracks last built it, so its offset is that of the last
        // scheduled load.
        new AboutUsLoader(activity).playTracks(tracks,
                position, queryParams, requestName, downloadEnabled, true, false, false);
    }

    @Override
    public void onQueueTrack(Track track) {
        // A single track is wrapped in a list because addTracks takes a list.
        // PopularTracksCallbacks passes false as the second argument where this passes true.
        ArrayList<Track> queueItem = new ArrayList<>();
        queueItem.add(track);
        playlistHelper.addTracks(queueItem, true);
    }

    @Override
    public void onTrackDeselected(Track track) {
        // If the track is not in the list, nothing is removed, but the footer is still rebound.
        selectedTracks.remove(track);
        handleSelection();
    }

    @Override
    public void onTrackMenu(int position, Track track) {
        // The menu gets the paths of any stored downloads for this track's id along with its
        // title.
        trackOptions.showMenu(track,
                StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override
    public void onDownloadTracks(ArrayList<Track> tracks) {
        // The raw cast lets this call also take the artist list that onArtistsClick forwards here.
        app.ui.DialogLauncher.showArtistsDialog(childFragments, activity, false, (ArrayList) tracks);
    }

    @Override
    public void onTrackSelected(Track track) {
        selectedTracks.add(track);
        handleSelection();
    }

    @Override
    public void onTrackSwiped(int position, Track track) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exclusive_tracks, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            adapter.refresh();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Relies on onViewCreated having built adapter before the fragment resumes.
        adapter.refresh();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        // Dialogs and adapters use the host fragment's child manager.
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        titleView = rootView.findViewById(R.id.title);
        backgroundImage = rootView.findViewById(R.id.ivCreatorsImage);
        tracksList = rootView.findViewById(R.id.exclusiveTracksList);
        shimmerView = rootView.findViewById(R.id.skeletonLayout);
        FrameLayout processLayout = rootView.findViewById(R.id.layoutProcess);
        LinearLayout footer = rootView.findViewById(R.id.llFooter);
        appBar = rootView.findViewById(R.id.appbar);
        bannerPager = rootView.findViewById(R.id.viewPager);

        contentFrame = rootView.findViewById(R.id.layoutContent);

        Bundle materialArgument = getArguments();
        if (materialArgument != null) {
            // pageData stays null without arguments, and the next statement would then throw, so
            // this argument is required.
            pageData = materialArgument.getParcelable("exclusiveTracksPageData");
        }

        tracksType = pageData.getTracksType();

        GlideImageLoader.loadImage(activity, pageData.getBackground(), backgroundImage, null);

        ViewEffects.bindToolbar(activity, rootView, pageData.getTitle(), 0, 150, null);

        // getArguments() is dereferenced without a null check here.
        titleView.setText(getArguments().getString("toolbarTitle"));

        UiHelpers.sizeHeightLessMargin(titleView, 0, 2.0F);
        UiHelpers.sizeHeight(contentFrame, 2.0F);

        // Both branches build the same one-column vertical skeleton list, where 1 is
        // LinearLayoutManager.VERTICAL. They differ only in listType and in the shimmer
        // layoutType.
        if (pageData.getTracksViewType().equals("exclusive")) {
            listType = "exclusiveTracksType";
            RecyclerView skeletonList = rootView.findViewById(R.id.skeletonList);
            ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
            shimmerAdapter.layoutType = "shimmerExclusiveTracksType";
            skeletonList.setLayoutManager(new LinearLayoutManager(skeletonList.getContext(), 1, false));
            skeletonList.setAdapter(shimmerAdapter);
        } else {
            listType = "defaultTracksType";
            RecyclerView skeletonList = rootView.findViewById(R.id.skeletonList);
            ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
            shimmerAdapter.layoutType = "shimmerDefaultTracksType";
            skeletonList.setLayoutManager(new LinearLayoutManager(skeletonList.getContext(), 1, false));
            skeletonList.setAdapter(shimmerAdapter);
        }

        boolean hasBanners = false;
        MainBannerMetaData bannerData;

        if (pageData != null) {
            bannerData = pageData.getBannerMetaData();
            if (bannerData != null) {
                // The pager is shown only when banner metadata exists and
                // AppUtils.hasListAndNonZero accepts both the banner list and the height relation.
                hasBanners = AppUtils.hasListAndNonZero(pageData.getBanners(), bannerData.getHeightRelation());
            }
        }

        if (hasBanners) {

            bannerPager.setVisibility(View.VISIBLE);
            MainBannerMetaData topBanners = pageData.getBannerMetaData();
            Float topHeightRelation = topBanners.getHeightRelation();
            ArrayList<Banner> topFeeds = pageData.getBanners();

            // The pager height is derived from the metadata's height relation, with 32 passed as
            // the margin argument.
            UiHelpers.sizeHeightLessMargin(bannerPager, 32,
                    topHeightRelation);

            bannerPager.setAdapter(new BannerAdapter(activity, topBanners.hasBannerPlaceholder(), topFeeds,
                    new BannerClickListener(this)));
            // A null slide time leaves the pager's own setting. Zero is replaced by 5, and any
            // other value such as 3 is used as it is.
            if (topBanners.getAutoSlideTime() != null) {
                bannerPager.setAutoSlideTime(topBanners.getAutoSlideTime() != 0 ? topBanners.getAutoSlideTime() : 5);
            }
        } else {
            bannerPager.setVisibility(View.GONE);
        }

        // The adapter shares items and reports row events back to this fragment as its listener.
        adapter = new TrackListAdapter(childFragments,
                items, activity, this,1);

        adapter.listType = listType;

        J_2.r(tracksList, 1);
        tracksList.setAdapter(adapter);
        tracksList.addOnScrollListener(new PagingScrollListener(this, 2));

        listLoader = new TrackListLoader();
        listLoader.bind(rootView, getActivity(), new TracksLoadListener(this), shimmerView, null);

        // The loader's track list is emptied before the first load, so the load starts from a
        // clean list.
        listLoader.tracks.clear();
        // The first load uses offset 0, with append true and forceNetwork false. It is scheduled
        // before playlistCallback and adCallback are assigned below.
        loadTracks(0, true, false);

        playlistCallback = new DjRefreshListener(this);
        adCallback = new DjRefreshListener(this);

        ViewEffects.pulse(backgroundImage);

        playlistHelper = new DownloadManager(activity, this, playlistCallback);
        // Track menu actions report through a BannerClickListener bound to this fragment.
        trackOptions = new TrackDeleter(activity, this,
                new BannerClickListener(this));

    }


    @Override
    public void onAdAction(Action action) {
        // The last argument tags the action with this screen's ads source.
        AppUtils.openAction(activity, action, "ALL_EXCLUSIVE_TRACKS_ADS_TRACK_LIST", null);
    }

    @Override
    public void onRetry() {
    }


    /**
     * Worked example: loadTracks(20, true, false) leaves queryParams as offset "20" plus type
     * tracksType, and schedules getExclusiveTracks("20", 0L, tracksType, 0, null).
     */
    public void loadTracks(int offSet, boolean append, boolean forceNetwork) {
        queryParams.clear();
        queryParams.put("offset", String.valueOf(offSet));
        queryParams.put("type", tracksType);
        requestName = "getExclusiveTracks";
        listLoader.scheduleLoad(ApiClient.getApiService().getExclusiveTracks(String.valueOf(offSet), 0L,
                tracksType, 0, null), append, forceNetwork);
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        // Artist taps open the same dialog that onDownloadTracks uses.
        onDownloadTracks((java.util.ArrayList) artists);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        // A download tap on a row only queues the track, through onQueueTrack.
        onQueueTrack(track);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        onAdAction(action);
    }
}
