/*
 * Shows the user's liked tracks as a paged, selectable list. onViewCreated wires the views, binds
 * a PagedLoader to a RecentArtistsLoadCallback and a swipe-refresh listener, then requests offset
 * 0 through loadLikedTracks. loadLikedTracks records the request name and offset in params, so
 * onTrackMoved can hand the same request to PlayerController. Row events add or remove tracks in
 * selectedTracks, and refreshSelection redraws the selection bar. The bar's action asks for
 * storage permission, and the permission callback starts a DownloadBatch for the selection.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.adapters.TrackListAdapter2;
import retrofit2.Call;
import app.dialogs.DownloadBatch;
import app.loaders.PagedLoader;
import app.model.CollectionItem;
import net.welretro.android.R;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import network.ApiResponse;
import playback.PlayerHelper;
import app.player.PlayerController;
import app.shimmer.TrackShimmerAdapter;
import app.ui.ItemIdListAdapter;
import app.ui.PermissionRequester;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;

public class ChartFragment extends Fragment implements TrackListAdapter2.TrackActionListener {

    public static final int ZERO = 0;
    public final ArrayList<CollectionItem> queue = new ArrayList<>();
    /**
     * Backing list for tracksAdapter and emptyStateHelper.
     */
    public final ArrayList<Track> displayTracks = new ArrayList<>();
    /**
     * The current selection. refreshSelection, the permission callback, the playlist listener and
     * the refresh listener all read or clear it.
     */
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public TrackListAdapter2 tracksAdapter;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Assigned in onViewCreated. onTrackMoved reads its hasNext, and LikedMusicRefreshListener
     * resets its items, page and flags.
     */
    public PagedLoader paginator;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyView;
    public int offset = 0;
    public View rootView;
    public PermissionRequester permissionHelper;
    public PlayerHelper playbackHelper;
    public ItemIdListAdapter emptyStateHelper;
    public ChartPlaylistChangeListener reloadListener;
    /**
     * Name of the request last sent by loadLikedTracks; it is passed to PlayerController together
     * with params.
     */
    public String requestType;
    public boolean hasMorePages;
    /**
     * Raw map rebuilt by each loadLikedTracks call, so it only ever holds the offset of the latest
     * page.
     */
    public final HashMap params = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_music_like, container, false);
        return rootView;
    }

    @Override
    public void onResume() {

        // Rebinds all rows on every resume. tracksAdapter must already exist, so this relies on
        // onViewCreated having run first.
        tracksAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Only becoming visible triggers a rebind; hiding leaves the rows as they are.
        if (hidden == false) {
            tracksAdapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        // The storage request started from refreshSelection reports back here. Only onSkipped
        // acts: it starts a DownloadBatch for whatever selectedTracks holds at that moment.
        permissionHelper = new PermissionRequester(activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onSkipped() {

                new DownloadBatch(selectedTracks, activity, playbackHelper, false);
            }
        });

        recyclerView = rootView.findViewById(R.id.rec_main);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        emptyView = rootView.findViewById(R.id.ll_emptyMusicLiked);

        FrameLayout frm_parent = rootView.findViewById(R.id.frm_parent);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        ImageView img_menu = rootView.findViewById(R.id.img_menu);
        TextView textView = rootView.findViewById(R.id.txt_toolbarTitle);
        // The shimmer list is looked up on the view argument rather than rootView. onViewCreated
        // receives the view that onCreateView returned, so both refer to the same layout.
        RecyclerView rec_shimmer = view.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter shimmerAdapter = new TrackShimmerAdapter("defaultTracksType");
        rec_shimmer.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rec_shimmer.setAdapter(shimmerAdapter);

        AppUtils.setupToolbar(getActivity(), view, AppUtils.getStringRes(R.string.likedMusic), ZERO, true);

        // The fragment is the adapter's TrackActionListener, so row events come back to the on*
        // methods below.
        tracksAdapter = new TrackListAdapter2(displayTracks, "defaultTracksType", activity, this);
        androidx.datastore.preferences.protobuf.J_2.r(recyclerView, 1);
        recyclerView.setAdapter(tracksAdapter);

        emptyStateHelper = new ItemIdListAdapter(emptyView, tracksAdapter, displayTracks);

        recyclerView.addOnScrollListener(new PagingScrollListener(this));

        // this.paginator must be assigned before loadLikedTracks is called, because that method
        // reads the field, not this local variable.
        PagedLoader paginator = new PagedLoader();
        FragmentActivity activity = getActivity();
        RecentArtistsLoadCallback callback = new RecentArtistsLoadCallback(this);
        paginator.bind(rootView, activity, callback, shimmerLayout, swipeRefresh);
        this.paginator = paginator;
        paginator.items.clear();

        // Requests the first page, at offset 0.
        loadLikedTracks(0, true, false);

        playbackHelper = new PlayerHelper(this);
        reloadListener = new ChartPlaylistChangeListener(this);

        swipeRefresh.setOnRefreshListener(new LikedMusicRefreshListener(this));
    }

    @Override
    public void onTracksChanged(ArrayList<Track> list) {
    }

    @Override
    public void onListEmpty() {
    }

    @Override
    public void onTrackPlayRequested(Track track) {
        // Adds the track to the selection and redraws the bar. ArrayList.add does not check for
        // duplicates, so the same track can be added more than once.
        selectedTracks.add(track);
        refreshSelection();
    }

    @Override
    public void onTrackLongPressed(Track track) {
        // ArrayList.remove drops only the first equal entry and does nothing when the track is
        // absent.
        selectedTracks.remove(track);
        refreshSelection();
    }

    @Override
    public void onTrackMoved(int index, ArrayList list) {

        // hasNext is copied from the loader at the moment of the tap. The player receives the
        // list, the index, params and requestType, so it can repeat the getUserLikedTracks
        // request.
        hasMorePages = paginator.hasNext;
        new PlayerController(activity).play(list, index, params, requestType, hasMorePages, true, false);
    }

    @Override
    public void onArtistsChanged(ArrayList<Artist> artistList) {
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
     * Example: offset 20 leaves params as {offset="20"}, sets requestType to "getUserLikedTracks"
     * and passes the getUserLikedTracks("20") call to paginator.loadPage.
     */
    public final void loadLikedTracks(int offset, boolean first, boolean progress) {

        HashMap params = this.params;
        // Clearing first keeps keys from an earlier request out of params.
        params.clear();
        params.put("offset", String.valueOf(offset));

        requestType = "getUserLikedTracks";

        String str_1 = String.valueOf(offset);
        Call<ApiResponse<TracksResponse>> call = ApiClient.getApi().getUserLikedTracks(str_1);

        PagedLoader paginatedList = this.paginator;
        paginatedList.loadPage(call, first, progress);
    }

    @Override
    public void onLyricSelected(AppAction appAction) {

        AppUtils.handlePlanAction(activity, appAction);
    }

    /**
     * Rebuilds the selection bar from selectedTracks. The bar's action launches the storage
     * request with code 1, and reloadListener is passed in as the bar's playlist-change listener.
     * updateSelection then syncs the row state with displayTracks.
     */
    public final void refreshSelection() {

        AppUtils.setupSelectionBar(activity, rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public void run() {

                permissionHelper.launchRequest(1, "storage");
            }
        }, reloadListener);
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
