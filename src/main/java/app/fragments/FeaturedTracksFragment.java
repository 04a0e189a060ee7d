package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialogs.DownloadBatch;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.loaders.PagedLoader;
import app.model.CollectionItem;
import retrofit2.Call;
import app.player.PlayerController;
import app.shimmer.TrackShimmerAdapter;
import app.ui.PermissionRequester;
import app.ui.adapters.TrackListAdapter2;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import network.ApiResponse;
import sheets.AddToPlaylistBottomSheet;

/**
 * Fragment that displays a paged list of trending tracks.
 * It supports lazy loading, shimmer placeholders, selection mode,
 * and download actions for the selected tracks.
 */
public class FeaturedTracksFragment extends Fragment implements TrackListAdapter2.TrackActionListener {

    // Collection items held by this screen.
    public final ArrayList<CollectionItem> tracks = new ArrayList<>();

    // Tracks currently selected by the user.
    public final ArrayList<Track> selectedTracks = new ArrayList<>();

    // Loader responsible for paged network loading.
    public PagedLoader pager;

    public View rootView;
    public FragmentActivity activity;

    public RecyclerView recyclerView;
    // Adapter rendering the track list.
    public TrackListAdapter2 adapter;
    // Data source backing the adapter.
    public final ArrayList<Track> trackList = new ArrayList<>();

    // Handler used to resolve storage permission requests.
    public PermissionRequester permissionRequester;

    // Listener that refreshes selection after download operations.
    public DownloadBatch.DownloadCompleteListener reloadListener;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Written by FeaturedScrollListener2 on every scroll and compared with trackList.size() to
     * decide when to ask for the next page.
     */
    public int scrollOffset = 0;
    // Request parameters used by the current endpoint.
    public final HashMap requestParams = new HashMap();

    /**
     * Inflates the main layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_featured_new, container, false);
        return rootView;
    }

    /**
     * Called after the view is created.
     * Initializes views, RecyclerView setup, scroll listeners, and initial data loading.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        activity = getActivity();
        // Created before any track can be selected, because the selection bar's download button
        // goes through it; the download batch is started from onPermissionSkipped.
        permissionRequester = new PermissionRequester(activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onSkipped() {
                // reloadListener is read when this callback runs, not now, so it picks up the
                // listener assigned later in onViewCreated.
                DownloadBatch.DownloadCompleteListener listener =
                        reloadListener;
                new DownloadBatch(selectedTracks, activity, listener, false);
            }

            @Override
            public void onDenied() {
            }
        });
        recyclerView = v.findViewById(R.id.rec_featured);
        shimmerLayout = v.findViewById(R.id.shimmerFrameLayout);
        // Shimmer placeholders displayed while loading.
        RecyclerView rec_shimmer = v.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter tracks_adapter = new TrackShimmerAdapter("defaultTracksType");
        rec_shimmer.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rec_shimmer.setAdapter(tracks_adapter);
        TextView titleView = v.findViewById(R.id.txt_artistFollow);
        TextView subtitleView = v.findViewById(R.id.txt_artistTitle);

        // Fragment can be opened in different modes such as thisWeek
        // or thisMonth, which changes the request parameters.
        Bundle args = getArguments();
        // type and language are read before the first load below, because buildRequestParams needs
        // both to build the request.
        if (args != null) {
            type = args.getString("type");
            language = args.getString("language");
        }
        // Create adapter that reports track actions to this fragment.
        adapter = new TrackListAdapter2(trackList, "defaultTracksType", activity, this);
        androidx.datastore.preferences.protobuf.J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FeaturedScrollListener2(this));


        // The adapter must exist before binding, since onItemsLoaded notifies it.
        pager = new PagedLoader();
        pager.bind(v, getActivity(), new PagedLoader.Listener() {
            @Override
            public void onPageCached(String endpoint, Call call) {
            }

            @Override
            public void onItemsLoaded(ArrayList<Track> tracks) {
                // Replaces the whole list with what the loader delivers instead of appending, so
                // trackList mirrors the loader's list.
                trackList.clear();
                trackList.addAll(tracks);
                adapter.notifyDataSetChanged();
            }
        }, shimmerLayout, null);
        activity.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        // Emptied before the first request so buildRequestParams computes offset "0" from
        // pager.items.size().
        pager.items.clear();
        // First page; the scroll listener passes the two flags the other way round for later
        // pages.
        pager.loadPage(fetchTrendingTracks(), true, false);

        // These listeners are only read when a download finishes or a playlist changes, so
        // assigning them after the first load is enough.
        reloadListener = new DownloadBatch.DownloadCompleteListener() {
            @Override
            public void onComplete() {
                AppUtils.resetSelection(activity, adapter, rootView, pager.items, selectedTracks);
            }
        };

        refreshListener = new AddToPlaylistBottomSheet.PlaylistChangeListener() {
            @Override
            public void onChanged() {
                AppUtils.resetSelection(activity, adapter, rootView, pager.items, selectedTracks);
            }
        };

    }

    /**
     * Rebuilds the request parameters each time before loading data.
     */
    public void buildRequestParams() {
        // Reset previous parameters before assigning new ones.
        requestParams.clear();
        // Default endpoint used for trending songs.
        endpoint = "getTrendingTracks";
        // Keep pagination offset synchronized with the loaded list size.
        switch (type) {
            // The offset is the count already loaded, e.g. 40 items gives "40". For a type other
            // than these two the map stays empty, and get() returns null for every key.
            case "thisWeek":
                requestParams.put("offset", String.valueOf(pager.items.size()));
                requestParams.put("type", "week");
                requestParams.put("language", language);
                break;

            case "thisMonth":
                requestParams.put("offset", String.valueOf(pager.items.size()));
                requestParams.put("type", "month");
                requestParams.put("language", language);
                break;
        }

    }

    // Stores the fragment type such as thisWeek or thisMonth.
    public String type;

    // Endpoint name passed to the player for further paging.
    public String endpoint;

    public String language;

    public AddToPlaylistBottomSheet.PlaylistChangeListener refreshListener;

    @Override
    public void onTrackMoved(int position, ArrayList items) {
        // Rebuilt so the offset matches what is loaded now; the player receives the endpoint and
        // params to fetch further pages itself.
        buildRequestParams();
        // Create player controller responsible for managing playback.
        PlayerController pController = new PlayerController(activity);
        // Start playback starting from the clicked track.
        pController.play(items, position, requestParams, endpoint, pager.hasNext, true, false);
    }

    /**
     * ArrayList keeps duplicates, so a track long-clicked twice is added twice.
     */
    @Override
    public void onTrackPlayRequested(Track track) {
        // Add the track to the current selection.
        selectedTracks.add(track);
        // The bar is rebuilt on every selection change; its download button requests storage with
        // request code 1.
        AppUtils.setupSelectionBar(activity, rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public void run() {
                permissionRequester.launchRequest(1, "storage");
            }
        }, refreshListener);
        AppUtils.updateSelection(trackList, selectedTracks, adapter);
    }

    /**
     * remove() drops only the first equal entry and does nothing when the track is absent.
     */
    @Override
    public void onTrackLongPressed(Track track) {
        // Remove the track from the current selection.
        selectedTracks.remove(track);
        AppUtils.setupSelectionBar(activity, rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public void run() {
                permissionRequester.launchRequest(1, "storage");
            }
        }, refreshListener);
        AppUtils.updateSelection(trackList, selectedTracks, adapter);
    }

    @Override
    public void onTrackRemoved(Track track) {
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
    public void onArtistsChanged(ArrayList artists) {
    }

    @Override
    public void onTracksChanged(ArrayList<Track> items) {
    }

    @Override
    public void onListEmpty() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLyricSelected(AppAction action) {
        AppUtils.handlePlanAction(activity, action);
    }

    /**
     * Creates the trending track API request for paging.
     */
    public Call<ApiResponse<TracksResponse>> fetchTrendingTracks() {
        // Params are rebuilt on each call so the offset follows the loaded count; the String casts
        // hold because buildRequestParams stores only strings.
        buildRequestParams();
        return ApiClient.getApi().getTrendingTracks(
                (String) requestParams.get("offset"),
                (String) requestParams.get("type"),
                (String) requestParams.get("language")
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        // Redraws every row each time the fragment resumes.
        adapter.notifyDataSetChanged();
        super.onResume();
    }
}
