/*
 * Shows one album's track list. onViewCreated reads the Album from the arguments and fills the
 * header views. It then wires a PagedLoader whose items list is shared by the adapter, the paging
 * scroll listener, the selection helpers and playback. loadTracks builds each page request and
 * records the query parameters and request name that playTracks later hands to PlayerController.
 * Adapter callbacks add or remove tracks in selectedTracks and rebuild the selection bar; a
 * skipped storage request starts a DownloadBatch for the selection, and both completion listeners
 * reset the selection.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.R;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import app.ui.adapters.TrackListAdapter2;
import app.dialogs.DownloadBatch;
import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import app.ui.DialogLauncher;
import app.ui.GlideImageLoader;
import app.ui.PermissionRequester;
import retrofit2.Call;
import app.loaders.PagedLoader;
import app.model.CollectionItem;
import network.ApiClient;
import network.ApiResponse;
import app.player.PlayerController;
import sheets.AddToPlaylistBottomSheet;
import app.shimmer.TrackShimmerAdapter;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.follow.callback.ToolbarAnimationUtils;

public class AlbumFragment extends Fragment implements TrackListAdapter2.TrackActionListener, View.OnClickListener {

    /**
     * Read from the Album argument and sent as album_id in every page request; stays 0 when no
     * Album is given.
     */
    public int albumId;
    public View rootView;
    public FragmentActivity activity;
    public ImageView albumCover;
    public ShimmerFrameLayout shimmerLayout;

    public Album album;
    public FragmentManager childFragmentManager;
    public TextView toolbarTitle, artistText, albumTitleText, trackCountText;
    public final ArrayList<CollectionItem> items = new ArrayList<>();
    /**
     * Tracks currently picked for batch actions; the same list goes to the selection bar,
     * DownloadBatch and resetSelection, so they all work on one selection.
     */
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    /**
     * requestName is set to "getAlbumTracks" by loadTracks and stays null until the first page is
     * requested.
     */
    public String albumTitle, requestName, coverUrl;

    public static final int INITIAL_POSITION = 0;
    public TrackListAdapter2 tracksAdapter;
    /**
     * firstVisiblePosition starts at INITIAL_POSITION (0) and AlbumPagingListener overwrites it on
     * each scroll with the last completely visible adapter position; trackCount comes from the
     * Album and is shown in the header.
     */
    public int firstVisiblePosition = INITIAL_POSITION, trackCount;
    /**
     * Cleared and refilled by every loadTracks call, so it holds only the latest page request's
     * offset and album_id; playTracks passes it to the player.
     */
    public final HashMap queryParams = new HashMap();
    public AppBarLayout appBar;
    /**
     * Both listeners are assigned near the end of onViewCreated; the callbacks that use them read
     * these fields only when they run, by which time they are set.
     */
    public DownloadBatch.DownloadCompleteListener playlistListener;
    public AddToPlaylistBottomSheet.PlaylistChangeListener downloadListener;
    public RecyclerView tracksList;
    public ImageView playAllButton;
    public FrameLayout imageBackground;
    /**
     * Created in onViewCreated; the selection bar calls launchRequest on it for storage.
     */
    public PermissionRequester contextMenu;
    /**
     * Owns the list the adapter displays; its hasNext flag is read by the paging listener and by
     * playTracks.
     */
    public PagedLoader trackLoader;


    @Override
    public void onTrackAdded(Track track) {
        ArtistTrackActions.dislikeTrack(activity, track);
    }

    @Override
    public void onTrackRemoved(Track track) {}

    @Override
    public void onTracksChanged(ArrayList<Track> tracks) {}

    @Override
    public void onTrackMoved(int newTrackIndex, ArrayList newTracks) {
        // Starts playback of the given list from newTrackIndex, through the same path as play-all.
        playTracks(newTrackIndex, newTracks);
    }

    @Override
    public void onTrackLiked(Track track) {
        ArtistTrackActions.likeTrack(activity, track);
    }

    @Override
    public void onTrackLongPressed(Track track) {
        // Takes the track out of the selection, then rebuilds the selection bar and redraws the
        // rows against the loader's items so their selected state follows selectedTracks.
        selectedTracks.remove(track);
        AppUtils.setupSelectionBar(activity, rootView, selectedTracks,
                () -> contextMenu.launchRequest(1, "storage"), downloadListener);
        AppUtils.updateSelection(trackLoader.items, selectedTracks, tracksAdapter);
    }

    @Override
    public void onTrackPlayRequested(Track track) {
        // Adds the track and refreshes the bar and rows the same way; this method does not check
        // whether the track is already in the list.
        selectedTracks.add(track);

        AppUtils.setupSelectionBar(activity, rootView, selectedTracks,
                () -> contextMenu.launchRequest(1, "storage"), downloadListener);
        AppUtils.updateSelection(trackLoader.items, selectedTracks, tracksAdapter);

    }

    @Override
    public void onRefresh() {}

    @Override
    public void onListEmpty() {}

    @Override
    public void onLyricSelected(AppAction lyric) {
        AppUtils.handlePlanAction(activity, lyric);
    }

    @Override
    public void onLoadMore() {}

    @Override
    public void onArtistsChanged(ArrayList artists) {}

    @Override
    public void onClick(View view) {
        // Handles the two views registered in onViewCreated: play-all passes the tracks loaded so
        // far starting at index 0, and the artist line opens the artists dialog in the outer
        // parent's child manager.
        switch (view.getId()) {
            case R.id.img_playAllTracks:
                playTracks(0, trackLoader.items);
                break;
            case R.id.txt_artist:
                DialogLauncher.showArtistsDialog(childFragmentManager, activity, false, album.getArtists());
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and keeps the root; all lookups and binding wait for onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Redraws which row shows as playing whenever the fragment becomes visible again.
        if (!hidden) {
            tracksAdapter.refreshPlayingState();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // The adapter exists here because onViewCreated runs before onResume.
        tracksAdapter.refreshPlayingState();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Dialogs and navigation from this page use the outermost parent fragment's child manager,
        // not this fragment's.
        childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();

        contextMenu = new PermissionRequester(activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onSkipped() {
                // The only branch that acts: it builds a DownloadBatch over selectedTracks with
                // playlistListener.
                new DownloadBatch(selectedTracks, activity, playlistListener, false);
            }

            @Override
            public void onDenied() {

            }

        });

        tracksList = (RecyclerView) view.findViewById(R.id.rec_main);
        shimmerLayout = view.findViewById(R.id.shimmerFrameLayout);

        albumCover = view.findViewById(R.id.img_album);
        artistText = view.findViewById(R.id.txt_artist);
        albumTitleText = view.findViewById(R.id.txt_albumTitle);
        appBar = view.findViewById(R.id.appbar);
        toolbarTitle = view.findViewById(R.id.txt_alphaToolbarTitle);
        trackCountText = view.findViewById(R.id.txt_trackCount);
        playAllButton = view.findViewById(R.id.img_playAllTracks);
        imageBackground = view.findViewById(R.id.frm_imageBackground);

        artistText.setOnClickListener(this);
        playAllButton.setOnClickListener(this);


        // The placeholder list in rec_shimmer uses the same item type string as the real track
        // adapter.
        RecyclerView recyclerView = view.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter shimmerAdapter = new TrackShimmerAdapter("defaultTracksType");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shimmerAdapter);


        // Without arguments or an Album, albumId stays 0 and the title, cover URL and count keep
        // their defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            album = bundle.getParcelable("albumObject");
            if (album != null) {
                albumId = album.getAlbumId();
                albumTitle = album.getTitle();
                coverUrl = album.getImageUrl();
                trackCount = album.getTracksCount();
            }
        }


        AppUtils.applyTypeface(toolbarTitle, albumTitle);
        ToolbarAnimationUtils.setupToolbar(activity, rootView, albumTitle, 0, 100, null);

        trackLoader = new PagedLoader();
        // bind receives the handler before the adapter exists, which is why AlbumActionHandler
        // checks tracksAdapter for null.
        trackLoader.bind(view, activity, new AlbumActionHandler(this), shimmerLayout, null);
        // The adapter is built on trackLoader.items itself, so tracks the loader adds need no
        // copying.
        tracksAdapter = new TrackListAdapter2(trackLoader.items, "defaultTracksType", activity, this);
        androidx.datastore.preferences.protobuf.J_2.r(tracksList, 1);
        tracksList.setAdapter(tracksAdapter);
        // Pagination
        tracksList.addOnScrollListener(new AlbumPagingListener(this, trackLoader.items));

        // Empties the shared list before the first request, so loadTracks records offset 0,
        // matching the "0" it sends.
        trackLoader.items.clear();


        // set texts and listeners
        GlideImageLoader.loadImage(activity, coverUrl, albumCover, null);
        // For example, 12 tracks shows "12 " followed by the track string resource.
        trackCountText.setText(trackCount + " " + AppUtils.getStringRes(R.string.track));
        String authorNames = AppUtils.joinArtistNames(album.getArtists());
        AppUtils.setTitleText(artistText, authorNames);

        AppUtils.setTitleText(albumTitleText, albumTitle);

        // load the first page of data
        trackLoader.loadPage(loadTracks(String.valueOf(0)), true, false);

        // callback for playlist batch downloads
        playlistListener = new DownloadBatch.DownloadCompleteListener() {
            // Runs when a batch download finishes and clears the selection state on the rows and
            // the bar.
            @Override
            public void onComplete() {
                AppUtils.resetSelection(getActivity(), tracksAdapter, rootView, trackLoader.items, selectedTracks);
            }

        };

        // callback to update selections on playlist changes
        downloadListener = new AddToPlaylistBottomSheet.PlaylistChangeListener() {
            @Override
            public void onChanged() {
                AppUtils.resetSelection(getActivity(), tracksAdapter, rootView, trackLoader.items, selectedTracks);
            }
        };

        ScreenSizer.sizeViewHeight(imageBackground, 0, 1.0f);
    }

    public void playTracks(int position, ArrayList tracks) {
        // Hands over the query parameters and request name recorded by the latest loadTracks call,
        // together with the loader's hasNext flag.
        new PlayerController(getActivity()).play(tracks, position, queryParams, requestName, trackLoader.hasNext, true, false);
    }

    /**
     * The request sends newOffset, while the recorded offset is the current list size. From
     * onViewCreated both are 0; from AlbumPagingListener newOffset is that same size, e.g. 40
     * loaded tracks give offset 40 in both.
     */
    public Call<ApiResponse<TracksResponse>> loadTracks(String newOffset) {
        queryParams.clear();
        queryParams.put("offset", String.valueOf(trackLoader.items.size()));
        queryParams.put("album_id", String.valueOf(albumId));
        requestName = "getAlbumTracks";
        return ApiClient.getApi().getAlbumTracks(newOffset, String.valueOf(albumId));
    }

    /**
     * The album page's loader listener. The adapter is built on the loader's own items list, so a
     * loaded page only has to redraw the rows.
     */
    public static final class AlbumActionHandler implements PagedLoader.Listener {
        /**
         * Held so the callback can reach the fragment's adapter when it runs.
         */
        public final AlbumFragment fragment;

        public AlbumActionHandler(AlbumFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemsLoaded(ArrayList<Track> items) {
            // Covers callbacks that arrive between bind and the adapter's creation in
            // onViewCreated.
            if (fragment.tracksAdapter != null) {
                fragment.tracksAdapter.notifyDataSetChanged();
            }
        }

        /**
         * A response without a result brings no tracks: the list stays as it is.
         */
        @Override
        public void onPageCached(String message, Call<ApiResponse<TracksResponse>> apiCall) {
        }
    }
}
