package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.dialogs.CollectionDownloadListener;
import app.dialogs.DownloadBatch;
import utils.AppUtils;
import app.follow.callback.ToolbarAnimationUtils;
import app.loaders.FileCache;
import app.model.CollectionItem;
import retrofit2.Call;
import app.shimmer.TrackShimmerAdapter;
import app.ui.GlideImageLoader;
import app.ui.PermissionRequester;
import app.ui.adapters.TrackListAdapter2;
import com.google.gson.Gson;
import app.dialogs.ScreenSizer;
import net.welretro.android.R;
import net.welretro.android.struct.Collection2;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import network.ApiResponse;

/**
 * Detail screen for a general collection.
 * <p>
 * Shows a hero background (image + title + parallax toolbar) and a paged list of tracks.
 */
public class GeneralCollectionFragment extends Fragment {

    /**
     * Default value for the collection id and the first page offset.
     */
    public static final int DEFAULT_VALUE = 0;

    public FragmentActivity activity;
    public View rootView;

    public TextView titleView;
    public ImageView backgroundImage;
    public RecyclerView recyclerView;
    // Shimmer placeholders displayed while tracks are loading.
    public ShimmerFrameLayout shimmerLayout;
    // Data source for visible adapter rows.
    public final ArrayList<Track> trackList = new ArrayList<>();
    // Tracks currently selected for batch download.
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    public final ArrayList<CollectionItem> tracks = new ArrayList<>();
    public TrackListAdapter2 adapter;
    public PermissionRequester permissionRequester;
    /**
     * Handed by CollectionTracksListener to setupSelectionBar as its last argument.
     */
    public com.google.firebase.crashlytics.SelectionResetListener playlistChangeListener;
    /**
     * Given to DownloadBatch as its completion listener; it is created only after the first load
     * starts, so it is null before that.
     */
    public CollectionDownloadListener pageLoader;
    public int scrollOffset = 0;
    /**
     * Stays 0 when no collection was passed in the arguments.
     */
    public int collectionId = DEFAULT_VALUE;
    public FrameLayout backgroundFrame;
    public AppBarLayout appBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_general_collection_tracks, container, false);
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
        // Built before any selection exists; a batch download starts only from
        // onPermissionSkipped.
        permissionRequester = new PermissionRequester(activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onSkipped() {
                new DownloadBatch(selectedTracks, activity, pageLoader, false);
            }

            @Override
            public void onDenied() {
            }
        });
        // Initialize UI components.
        titleView = rootView.findViewById(R.id.txt_title);
        backgroundImage = rootView.findViewById(R.id.img_background);
        recyclerView = rootView.findViewById(R.id.rec_main);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        backgroundFrame = rootView.findViewById(R.id.frm_backgroundImage);
        appBar = rootView.findViewById(R.id.appbar);
        // Shimmer placeholders displayed while loading.
        RecyclerView rec_shimmer = v.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter tracks_adapter = new TrackShimmerAdapter("defaultTracksType");
        rec_shimmer.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rec_shimmer.setAdapter(tracks_adapter);
        // Retrieve selected collection passed from previous screen.
        Bundle bundle = getArguments();
        // Missing arguments and a missing parcelable both leave generalCollection null, and the
        // title and image setup below is then skipped.
        Collection2 generalCollection = bundle != null ? bundle.getParcelable("generalCollection") : null;
        if (generalCollection != null) {
            collectionId = generalCollection.getId();
        }
        // Resize parallax background based on screen dimensions.
        ScreenSizer.sizeViewHeight(backgroundFrame, 0, 1f);
        ScreenSizer.sizeViewHeight(titleView, 0, 1.5f);
        if (generalCollection != null) {
            // Set collection title.
            titleView.setText(generalCollection.getTitle());
            GlideImageLoader.loadImage(activity, generalCollection.getImage(), backgroundImage, null);
            ToolbarAnimationUtils.setupToolbar(activity, rootView, generalCollection.getTitle(), 0, 150, null);
            ToolbarAnimationUtils.pulse(backgroundImage);
        }
        CollectionTracksListener itemClickListener = new CollectionTracksListener(this);
                adapter = new TrackListAdapter2(trackList, "collectionTracksType", activity, itemClickListener);
        androidx.datastore.preferences.protobuf.J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CollectionScrollListener(this));
        // Offset 0 with refresh false, so the shimmer shows unless a cached page is applied first.
        loadCollectionTracks(DEFAULT_VALUE, false);
        pageLoader = new CollectionDownloadListener(this);
        playlistChangeListener = new com.google.firebase.crashlytics.SelectionResetListener(this);
    }

    /**
     * Set on each load call; cleared when a cached page is applied.
     */
    public boolean refreshing = false;
    /**
     * Holds result.isEnd() from the last applied response; the scroll listener pages only while it
     * is false.
     */
    public boolean hasMore = false;
    /**
     * Guards against overlapping requests; cleared in applyCollectionResponse.
     */
    public boolean loading = false;
    public int visibleTop = DEFAULT_VALUE;

    /**
     * Loads paginated tracks for the selected general collection.
     * <p>
     * Flow:
     * - Try the cached response of the same request and apply it immediately.
     * - If still loading, show shimmer while waiting for network.
     * - Then always hit network (stale-while-revalidate) to refresh.
     */
    public void loadCollectionTracks(final int offset, boolean refresh) {
        // Assigned before the guard, so a call rejected as a duplicate still overwrites
        // refreshing.
        refreshing = refresh;
        // Avoid duplicate loads while currently loading.
        if (loading) return;
        loading = true;
        Call<ApiResponse<TracksResponse>> call =
                ApiClient.getApi()
                        .getGeneralCollectionTracks(collectionId, String.valueOf(offset));
        // Fast-render from the cached response keyed by the request URL.
        String cacheKey = call.request().url().toString();
        // A null result means nothing is cached for this request.
        final String cached = FileCache.readCache(cacheKey);
        if (cached != null) {
            TracksResponse cachedResponse = new Gson().fromJson(cached, TracksResponse.class);
            if (cachedResponse != null) {
                // After a cached page, loading is already false, so the shimmer check below is
                // skipped and setLoadingState receives false.
                refreshing = false;
                applyCollectionResponse(this, cachedResponse);
            }
        }
        // The shimmer shows only when no cached page was applied and this is not a refresh, which
        // is the case on the first load.
        if (loading && !refreshing) AppUtils.showShimmer(rootView, shimmerLayout);
        // Update loading state and execute revalidation request.
        AppUtils.setCenterLoading(rootView, refreshing);
        // The network request is always sent, even after a cached page has been shown.
        loading = true;
        AppUtils.executeRequest(call, new CollectionTracksCallback(this), activity);

    }

    /**
     * Static so a callback holding only the fragment can apply a page; each page is appended after
     * the rows already present.
     */
    public static void applyCollectionResponse(GeneralCollectionFragment fragment, final TracksResponse result) {
        if (result == null) return;
        fragment.loading = false;
        fragment.hasMore = result.isEnd();
        fragment.trackList.addAll(result.getTracks());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible triggers a redraw; hiding does nothing extra.
        if (!hidden) {
            // Refresh visible rows when this fragment becomes visible again.
            adapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /** The track menu's delete of a downloaded track, for the rows' options (CallbackDispatcher kind 4). */
    public app.ui.TrackDeleter trackOptions;

    /** Rebuilds the selection bar and the rows' ticks after the selection changed. */
    public void updateSelection() {
        new CollectionTracksListener(this).refreshTracksView();
    }
}
