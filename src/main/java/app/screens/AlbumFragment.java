/*
 * Shows one album's detail screen: cover, title, artists, track count and a paged track list.
 * onViewCreated reads the Album from the arguments and wires the views. It then builds a
 * TrackListLoader and a TrackListAdapter that share the loader's tracks list, and schedules the
 * first page through loadTracks. Later pages come from PaginationScrollListener in mode 0, which
 * reads recyclerView, trackSelection and firstVisiblePosition from this fragment and calls
 * loadTracks again. Row events arrive through the SocialActionListener methods. Selecting or
 * deselecting a row edits selectedTracks and rebuilds the selection footer, and play requests hand
 * the loaded tracks, requestParams and requestSource to AboutUsLoader.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import app.adapter.ShimmerAdapter;
import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.files.StorageUtils;
import app.ui.GlideImageLoader;
import app.listeners.SocialActionListener;
import app.player.AboutUsLoader;
import app.tracklist.TrackListAdapter;
import app.ui.TrackDeleter;
import app.ui.content.TrackListLoader;
import app.ui2.DownloadManager;
import app.ui2.FragmentNav;

import retrofit2.Call;

/**
 * Fields are public because PaginationScrollListener reads and writes them directly. Most stay
 * null until onViewCreated has run.
 */
public class AlbumFragment extends Fragment implements SocialActionListener, View.OnClickListener {
    public Album album;
    public View rootView;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adContainer;
    public ImageView coverImage;
    public ImageView menuButton;
    public TextView artistNameView;
    public TextView headerTitleView;
    public TextView tracksCountView;
    public TextView titleView;
    public androidx.fragment.app.FragmentManager childFragmentManager;
    public androidx.fragment.app.FragmentActivity activity;
    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    public PlayerActionListener trackActionListener;
    public DownloadManager playlistHelper;
    public TrackListLoader trackSelection;
    public TrackListAdapter trackAdapter;
    public TrackDeleter trackOptionsHelper;
    public int tracksCount;
    /**
     * Overwritten on every scroll with the last completely visible adapter position. That position
     * is -1 when no row is fully visible.
     */
    public int firstVisiblePosition = 0;
    public int albumId;
    /**
     * Cleared and refilled by each loadTracks call, so play requests carry the offset and album id
     * of the most recent page request.
     */
    public final HashMap requestParams = new HashMap();
    public String title;
    public String imageUrl;
    public String requestSource;
    /**
     * Holds the ticked tracks in tap order. add keeps duplicates, and remove drops only the first
     * equal element.
     */
    public final ArrayList selectedTracks = new ArrayList();

    // Refreshes the selection footer for the adapter's current selection mode
    public final void performPendingAction() {
        // dialogType picks the footer: "downloadType" binds the download footer and
        // "addToPlaylist" binds the playlist one. Any other value binds no footer, but the
        // checkbox update below still runs.
        String action = this.trackAdapter.dialogType;
        if (action.equals("downloadType")) {
            AppUtils.bindDownloadFooter(this.activity, this.rootView, this.selectedTracks, new PlayerActionListener(this), this.trackActionListener);
        } else if (action.equals("addToPlaylist")) {
            AppUtils.bindAddToPlaylistFooter(this.activity, this.rootView, this.selectedTracks, this.trackActionListener);
        }
        AppUtils.updateCheckboxes(this.trackSelection.tracks, this.selectedTracks, this.trackAdapter);
    }

    @Override
    public final void onTrackClick(Track track) {
    }

    @Override
    public final void onTrackLongClick(int i, Track track) {
    }

    @Override
    public final void onAdClick(Action action) {
        AppUtils.openAction(this.activity, action, "ALBUM_ADS_TRACK_LIST", null);
    }

    @Override
    public final void onTrackMenuClick(int i, Track track) {
        this.trackOptionsHelper.deleteTracks(track, StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override
    public final void onDownloadClick(Track track) {
        // DownloadManager.addTracks takes a list, so the single track is wrapped in a one-element
        // list.
        ArrayList list = new ArrayList();
        list.add(track);
        this.playlistHelper.addTracks(list, true);
    }

    @Override
    public final void onTrackDeselected(Track track) {
        // Both selection callbacks change the list first, so performPendingAction builds the
        // footer from the updated selection.
        this.selectedTracks.remove(track);
        performPendingAction();
    }

    @Override
    public final void onTrackSelected(Track track) {
        this.selectedTracks.add(track);
        performPendingAction();
    }

    @Override
    public final void onTrackListUpdated(ArrayList list) {
    }

    /** A row's tap plays the list from its position. */
    @Override
    public void onPlayTracks(int position, ArrayList<Track> tracks) {
        onTrackListPlay(position, tracks);
    }

    @Override
    public final void onTrackListPlay(int position, ArrayList tracks) {
        // Playback starts at position in the given list. The loader's hasMore flag and the params
        // of the latest loadTracks call are passed along with it.
        new AboutUsLoader(getActivity()).play(tracks, position, this.requestParams, this.requestSource, this.trackSelection.hasMore, true, false, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail_artist:
                app.ui.DialogLauncher.showArtistsDialog(this.childFragmentManager, this.activity, false, this.album.getArtists());
                return;
            // onViewCreated looks up menuButton by this same id, so tapping it plays every loaded
            // track from index 0 with the same arguments as onTrackListPlay.
            case 2131362498:
                ArrayList tracks = this.trackSelection.tracks;
                new AboutUsLoader(getActivity()).play(tracks, 0, this.requestParams, this.requestSource, this.trackSelection.hasMore, true, false, false);
                return;
            default:
                return;
        }
    }

    public final Call loadTracks(String offset) {
        this.requestParams.clear();
        // The stored offset is the current list size, while the request itself uses the offset
        // argument. Callers pass that same size: "0" right after the list is cleared in
        // onViewCreated, or "40" when 40 tracks are loaded.
        this.requestParams.put("offset", String.valueOf(this.trackSelection.tracks.size()));
        this.requestParams.put("album_id", String.valueOf(this.albumId));
        this.requestSource = "getAlbumTracks";
        return ApiClient.getApiService().getAlbumTracks(offset, 0L, String.valueOf(this.albumId), 0);
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView because the toolbar, footer and scroll-to-top
        // helpers are all given it later.
        return this.rootView = inflater.inflate(R.layout.fragment_details, container, false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Hide/show fragment transactions do not trigger onResume, so the adapter is also
        // refreshed here when the fragment becomes visible again.
        if (!hidden) {
            this.trackAdapter.refresh();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        this.trackAdapter.refresh();
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // Dialogs and the track adapter use the host fragment's child manager, not this fragment's
        // own.
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.playlistHelper = new DownloadManager(this.activity, this, new PlayerCallbackAdapter(this));
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewTracks);
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_sections);
        this.coverImage = (ImageView) view.findViewById(R.id.iv_art_detail_cover);
        this.artistNameView = (TextView) view.findViewById(R.id.tv_detail_artist);
        this.headerTitleView = (TextView) view.findViewById(R.id.tv_detail_title);
        this.appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        this.titleView = (TextView) view.findViewById(R.id.art_detail_name);
        this.tracksCountView = (TextView) view.findViewById(R.id.tv_tracks_detail_number);
        this.menuButton = (ImageView) view.findViewById(2131362498);
        this.adContainer = (FrameLayout) view.findViewById(R.id.ad_container);
        this.artistNameView.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        // This placeholder list sits inside the shimmer layout and is set to the default tracks
        // layout type.
        RecyclerView shimmerRecycler = (RecyclerView) view.findViewById(2131363049);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
        shimmerAdapter.layoutType = "shimmerDefaultTracksType";
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        shimmerRecycler.setAdapter(shimmerAdapter);
        Bundle args = getArguments();
        // With no arguments or no Album, albumId and tracksCount stay 0 and title and imageUrl
        // stay null.
        if (args != null) {
            this.album = (Album) args.getParcelable("albumObject");
            Album album = this.album;
            if (album != null) {
                this.albumId = album.getId();
                this.title = album.getTitle();
                this.imageUrl = album.getImage();
                this.tracksCount = album.getTracksCount();
            }
        }
        AppUtils.setDanaTypeface(this.titleView, this.title);
        ViewEffects.bindToolbar(this.activity, this.rootView, this.title, 0, 100, null);
        // The adapter and the scroll listener are handed the loader's tracks list object itself,
        // so both see whatever the loader puts into it.
        TrackListLoader loader = new TrackListLoader();
        loader.bind(view, this.activity, new CollectionsViewModelHolder(this, 0), this.shimmerLayout, null);
        this.trackSelection = loader;
        TrackListAdapter trackListAdapter = new TrackListAdapter(this.childFragmentManager, this.trackSelection.tracks, this.activity, this, 0);
        this.trackAdapter = trackListAdapter;
        androidx.datastore.preferences.protobuf.J_2.r(this.recyclerView, 1);
        this.recyclerView.setAdapter(this.trackAdapter);
        this.recyclerView.addOnScrollListener(new PaginationScrollListener(this, this.trackSelection.tracks, 0));
        // The list is cleared just before the first loadTracks call, so the offset stored in
        // requestParams is "0" for the first page.
        this.trackSelection.tracks.clear();
        GlideImageLoader.loadImage(this.activity, this.imageUrl, this.coverImage, null);
        this.tracksCountView.setText(this.tracksCount + " " + AppUtils.getLocalizedString(R.string.track));
        String artists = AppUtils.joinArtistNames(this.album.getArtists());
        AppUtils.setMarqueeText(this.artistNameView, artists);
        AppUtils.setMarqueeText(this.headerTitleView, this.title);
        // This is the first page request. PaginationScrollListener schedules later pages with the
        // two flags reversed (false, true).
        this.trackSelection.scheduleLoad(loadTracks(String.valueOf(0)), true, false);
        // trackActionListener and trackOptionsHelper are only assigned here, at the end of setup.
        // performPendingAction and onTrackMenuClick rely on them being set.
        this.trackActionListener = new PlayerActionListener(this);
        this.trackOptionsHelper = new TrackDeleter(this.activity, this, new PlayerCallbackAdapter(this));
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.adContainer, 0, 1.0f);
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        app.ui.DialogLauncher.showArtistsDialog(this.childFragmentManager, this.activity, false, artists);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        // Artist and action taps from rows get the same handling as the screen's artist label and
        // ad clicks.
        onAdClick(action);
    }
}
