/*
 * Shows one collection's tracks with a collapsing header built from the parcelled "collection"
 * argument. onViewCreated binds the adapter to collectionTracks and then creates a PagedLoader,
 * whose listener replaces that list on each delivery. Adapter callbacks add tracks to or remove
 * them from selectedTracks and redraw the selection bar; its action requests storage through
 * actionHelper, whose onSkipped starts a DownloadBatch. setupRecycler, onScrolled and
 * loadRemoteTracks have empty bodies here and are non-final, so subclasses may supply them.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialogs.DownloadBatch;
import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import app.download.DownloadHelper;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.follow.callback.ToolbarAnimationUtils;
import app.loaders.PagedLoader;
import app.model.CollectionItem;
import retrofit2.Call;
import app.player.PlaylistStarter;
import app.playlist.PlaylistHelper;
import app.shimmer.TrackShimmerAdapter;
import app.ui.GlideImageLoader;
import app.ui.PermissionRequester;
import app.ui.adapters.TrackListAdapter2;
import network.ApiResponse;
import net.welretro.android.R;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

public class TracksFragment extends Fragment implements TrackListAdapter2.TrackActionListener {

    public View rootView;
    public LinearLayout emptyTracksLayout;
    public TextView titleText;
    public TextView emptyDescription;
    public LinearLayout searchLayout;
    /**
     * Passed to PlaylistStarter; this class never assigns it.
     */
    public String searchQuery;
    public ImageView backgroundImage;
    public FrameLayout backgroundFrame;
    public AppBarLayout appBar;
    public RecyclerView tracksRecycler;
    public TrackListAdapter2 tracksAdapter;
    public CollectionSummary collection;
    public PlaylistHelper playlistHelper;
    public PermissionRequester actionHelper;
    public DownloadHelper downloadHelper;
    public FragmentActivity activity;
    public String collectionTitle;
    public String collectionSubtitle;
    /**
     * Assigned in setupTrackLoader, so readShuffleSetting and onTrackMoved need onViewCreated to
     * have run first.
     */
    public PagedLoader tracksLoader;
    public ShimmerFrameLayout shimmerLayout;
    public static final int DEFAULT_VALUE = 0;
    public boolean shuffleEnabled;
    /**
     * Not read anywhere in this class except for a local alias in onSkipped.
     */
    public final ArrayList<CollectionItem> displayedTracks = new ArrayList<>();
    /**
     * Backing list of tracksAdapter, refilled in place by onItemsLoaded.
     */
    public final ArrayList<Track> collectionTracks = new ArrayList<>();
    /**
     * ArrayList allows duplicates, so adding the same track twice keeps two entries, and remove
     * takes out only the first one.
     */
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    /**
     * Handed to playTracks unchanged; this class never fills it.
     */
    public final HashMap trackIndexMap = new HashMap();


    @Override
    public final void onTracksChanged(ArrayList<Track> trackList) {
    }

    @Override
    public final void onArtistsChanged(ArrayList list) {
    }

    @Override
    public final void onTrackRemoved(Track track) {
        ArtistTrackActions.dislikeTrack(activity, track);
    }

    @Override
    public final void onTrackAdded(Track track) {
    }

    /**
     * The shuffle flag is refreshed before playback starts, so it reflects the loader's current
     * state.
     */
    @Override
    public final void onTrackMoved(int position, ArrayList trackList) {
        readShuffleSetting();
        new PlaylistStarter(activity).playTracks(
                trackList,
                position,
                trackIndexMap,
                searchQuery,
                shuffleEnabled,
                true,
                false
        );
    }

    @Override
    public final void onTrackPlayRequested(Track track) {
        // A play request adds the track to the selection, while a long press removes it; both then
        // redraw through updateSelection.
        this.selectedTracks.add(track);
        this.updateSelection();
    }

    @Override
    public final void onTrackLongPressed(Track track) {
        this.selectedTracks.remove(track);
        this.updateSelection();
    }

    /**
     * The selection bar is set up first, and then AppUtils.updateSelection syncs the adapter with
     * the selected tracks.
     */
    public final void updateSelection() {
        AppUtils.setupSelectionBar(
                activity,
                this.rootView,
                this.selectedTracks,
                new AppUtils.ActionCallback() {
                    @Override
                    public final void run() {
                        // Requests the storage permission with request code 1; actionHelper exists
                        // only after onViewCreated.
                        TracksFragment.this.actionHelper.launchRequest(1, "storage");
                    }
                },
                this.downloadHelper
        );

        int coll = this.selectedTracks.size();
        AppUtils.updateSelection(
                this.collectionTracks,
                this.selectedTracks,
                this.tracksAdapter
        );
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onListEmpty() {

    }

    @Override
    public final void onTrackLiked(Track track) {
        ArtistTrackActions.likeTrack(activity, track);
    }

    @Override
    public final void onLyricSelected(AppAction lyric) {
        AppUtils.handlePlanAction(this.activity, lyric);
    }

    @Override
    public final void onResume() {
        this.tracksAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden)
            this.tracksAdapter.notifyDataSetChanged();
        super.onHiddenChanged(hidden);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_my_welretro_generated_collections,
                container,
                false
        );
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = this.getActivity();
        FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        actionHelper = new PermissionRequester(activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }

            // playlistHelper is read when the callback runs, not when it is built, so it sees the
            // value assigned later in onViewCreated.
            @Override
            public void onSkipped() {
                ArrayList downloadTracks = displayedTracks;
                ArrayList<Track> trackList = selectedTracks;
                new DownloadBatch(trackList, activity, playlistHelper, false);
            }

        });

        emptyDescription = rootView.findViewById(R.id.txt_emptyDescription);
        titleText = rootView.findViewById(R.id.txt_title);
        backgroundImage = rootView.findViewById(R.id.img_background);
        tracksRecycler = rootView.findViewById(R.id.rec_main);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        emptyTracksLayout = rootView.findViewById(R.id.ll_emptyTracks);
        FrameLayout parentFrameLayout = rootView.findViewById(R.id.frm_parent);
        ImageView menuButton = rootView.findViewById(R.id.img_menu);
        TextView collectionTitleView = rootView.findViewById(R.id.txt_toolbarTitle);
        backgroundFrame = rootView.findViewById(R.id.frm_backgroundImage);
        searchLayout = rootView.findViewById(R.id.ll_searchTrack);
        appBar = rootView.findViewById(R.id.appbar);
        // A placeholder list with its own adapter fills the screen while the real tracks load.
        RecyclerView shimmerRecycler = view.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter shimmerAdapter = new TrackShimmerAdapter("defaultTracksType");
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(shimmerRecycler.getContext(), LinearLayoutManager.VERTICAL, false));
        shimmerRecycler.setAdapter(shimmerAdapter);
        Bundle args = getArguments();
        // Without arguments, collection, collectionTitle and collectionSubtitle stay null;
        // collectionSubtitle holds getImage() and is used as the background image source.
        if (args != null) {
            collection = (CollectionSummary) args.getParcelable("collection");
            collectionTitle = collection.getTitle();
            collectionSubtitle = collection.getImage();
        }
        ScreenSizer.sizeViewHeight(backgroundFrame, DEFAULT_VALUE, 1.0f);
        ScreenSizer.sizeViewHeight(titleText, DEFAULT_VALUE, 1.5f);
        titleText.setText(collectionTitle);
        GlideImageLoader.loadImage(
                activity,
                collectionSubtitle,
                backgroundImage,
                null
        );
        ToolbarAnimationUtils.setupToolbar(
                activity,
                rootView,
                collectionTitle,
                0,
                150,
                null
        );
        // Created before setupTrackLoader, because the loader's listener notifies tracksAdapter.
        tracksAdapter = new TrackListAdapter2(collectionTracks, "collectionTracksType", activity, this);
        androidx.datastore.preferences.protobuf.J_2.r(tracksRecycler, 1);
        tracksRecycler.setAdapter(tracksAdapter);

        setupRecycler();

        // Forwards the last fully visible position to onScrolled and keeps the scroll-to-top
        // action in sync.
        tracksRecycler.addOnScrollListener(new CollectionScrollListener2(this));
        // Runs after rootView and shimmerLayout are bound, since both are handed to
        // PagedLoader.bind.
        setupTrackLoader();
        // These helpers are assigned after the loader, so onSkipped and downloads see them only
        // once onViewCreated has finished.
        playlistHelper = new PlaylistHelper(this);
        downloadHelper = new DownloadHelper(this);
        ToolbarAnimationUtils.pulse(backgroundImage);
    }

    public void setupRecycler() {
    }

    public void onScrolled(int lastVisible) {

    }

    public void readShuffleSetting() {
        this.shuffleEnabled = tracksLoader.hasNext;
    }

    /**
     * Receives each cached page key and call from the loader listener; empty here.
     */
    public void loadRemoteTracks(String path, Call<ApiResponse<TracksResponse>> apiCall) {
    }

    public void setupTrackLoader() {
        PagedLoader.Listener trackListener = new PagedLoader.Listener() {

            @Override
            public void onPageCached(String key, Call<ApiResponse<TracksResponse>> apiCall) {
                TracksFragment.this.loadRemoteTracks(key, apiCall);
            }

            @Override
            public void onItemsLoaded(ArrayList<Track> items) {
                // Each delivery replaces the list rather than appending to it; for example,
                // deliveries of 20 and then 40 items show 40, not 60.
                TracksFragment.this.collectionTracks.clear();
                TracksFragment.this.collectionTracks.addAll(items);
                TracksFragment.this.tracksAdapter.notifyDataSetChanged();
                int coll = TracksFragment.this.collectionTracks.size();
                // Passes the track count so the empty-tracks layout can be shown when it is 0.
                AppUtils.setVisibleIfZero(coll, TracksFragment.this.emptyTracksLayout);
            }

        };
        PagedLoader loader = new PagedLoader();
        loader.bind(this.rootView, this.getActivity(), trackListener, this.shimmerLayout, null);
        this.tracksLoader = loader;
        loader.items.clear();
    }

}
