package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.AppUtils;
import app.listeners.SocialActionListener;
import app.player.AboutUsLoader;
import app.tracklist.TrackListAdapter;
import app.ui.content.TrackListLoader;
import app.ui.content.TrackListener;
import app.ui2.DownloadManager;
import app.ui2.FragmentNav;
import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;
import retrofit2.Call;

/**
 * Base of the track list pages of this package (a collection's tracks, the recently played list).
 * tracks (also named items) is the list the adapter shows; a page fills it from the server through
 * loader, whose pages arrive in onTracksLoaded, or from the device in loadRecentlyPlayed. The
 * hooks run in this order when the view is made: createHelper, refreshTracks (the reset, then the
 * first page in a page that overrides it), loadRecentlyPlayed. While scrolling, onItemSelected and
 * checkLoadMore get the last fully visible row; a swipe runs refreshTracks and loadRecentlyPlayed
 * again. requestParams and lastRequestName (or urlKey for a list kept on the device) go to the
 * player with the tracks so it can ask for further pages.
 */
public abstract class AttachmentAdapter extends Fragment implements SocialActionListener, TrackListener {
    public FragmentActivity activity;
    public FragmentManager childFragments;
    public View rootView;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRefresh;
    /** Shown while the list is empty; it holds emptyTextView and actionButton (hidden until a page shows it). */
    public View emptyView;
    public TextView emptyTextView;
    public View actionButton;

    public final ArrayList items = new ArrayList();
    public final ArrayList tracks = items;
    public final ArrayList selectedTracks = new ArrayList();
    /** The rows' adapter; tracksAdapter is the same object under the name the download events use. */
    public TrackListAdapter adapter;
    public TrackListAdapter tracksAdapter;
    public TrackListLoader loader;
    public DownloadManager downloads;

    /** The collection of the "collection" argument, for the pages that show one. */
    public CollectionSummary collection;
    public final HashMap requestParams = new HashMap();
    public String lastRequestName;
    /** The name a list kept on the device plays under, when no request filled it. */
    public String urlKey;
    /** Set once the page has loaded its list; the list is redrawn on resume from then on. */
    public boolean loaded;

    /** Builds the page's helpers over the rows; none by default. */
    public void createHelper() {
    }

    /** The last fully visible row while scrolling; nothing by default. */
    public void onItemSelected(int lastVisible) {
    }

    /** The last fully visible row while scrolling: a page that loads by pages asks for the next one here. */
    public void checkLoadMore(int lastVisible) {
    }

    public void markLoaded() {
        loaded = true;
    }

    /** Empties the list, the selection and the loader's pages; a page then loads its first page. */
    public void refreshTracks() {
        tracks.clear();
        selectedTracks.clear();
        loader.tracks.clear();
        loader.offset = 0;
        adapter.refresh();
    }

    /** Fills the list from the device; nothing by default. */
    public void loadRecentlyPlayed() {
    }

    /** The loader's list after each page: shown in place of the old rows. */
    @Override
    public void onTracksLoaded(ArrayList loadedTracks) {
        tracks.clear();
        tracks.addAll(loadedTracks);
        adapter.refresh();
        emptyView.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
        markLoaded();
    }

    @Override
    public void onError(String message, Call call) {
        AppUtils.showToast(activity, message);
    }

    @Override
    public void onPlayTracks(int position, ArrayList<Track> trackList) {
        String endpoint = lastRequestName != null ? lastRequestName : urlKey;
        new AboutUsLoader(activity).playTracks(trackList, position, requestParams, endpoint,
                loader.hasMore, true, false, false);
    }

    @Override
    public void onArtistsClick(ArrayList<Artist> artists) {
        app.ui.DialogLauncher.showArtistsDialog(childFragments, activity, false, artists);
    }

    @Override
    public void onTrackSelected(Track track) {
        selectedTracks.add(track);
        AppUtils.updateCheckboxes(tracks, selectedTracks, adapter);
    }

    @Override
    public void onTrackDeselected(Track track) {
        selectedTracks.remove(track);
        AppUtils.updateCheckboxes(tracks, selectedTracks, adapter);
    }

    @Override
    public void onDownloadClick(Track track) {
        ArrayList single = new ArrayList();
        single.add(track);
        downloads.addTracks(single, true);
    }

    @Override
    public void onActionClick(Action action) {
        AppUtils.openAction(activity, action, "TRACK_LIST", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded) {
            adapter.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_screen_tracks, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        Bundle args = getArguments();
        if (args != null) {
            collection = args.getParcelable("collection");
        }
        recyclerView = rootView.findViewById(R.id.screen_tracks_list);
        shimmerLayout = rootView.findViewById(R.id.screen_tracks_shimmer);
        swipeRefresh = rootView.findViewById(R.id.screen_tracks_swipe);
        emptyView = rootView.findViewById(R.id.screen_tracks_empty);
        emptyTextView = rootView.findViewById(R.id.screen_tracks_empty_text);
        actionButton = rootView.findViewById(R.id.screen_tracks_action);

        adapter = new TrackListAdapter(childFragments, tracks, activity, this, 0);
        tracksAdapter = adapter;
        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                int lastVisible = ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                onItemSelected(lastVisible);
                checkLoadMore(lastVisible);
            }
        });

        loader = new TrackListLoader();
        loader.bind(rootView, activity, this, shimmerLayout, swipeRefresh);
        downloads = new DownloadManager(activity, this, () -> AppUtils.updateCheckboxes(tracks, selectedTracks, adapter));
        swipeRefresh.setOnRefreshListener(() -> {
            refreshTracks();
            loadRecentlyPlayed();
            // A list kept on the device is ready at once; a server page stops the spinner itself.
            if (!loader.pending) {
                swipeRefresh.setRefreshing(false);
            }
        });

        createHelper();
        refreshTracks();
        loadRecentlyPlayed();
    }
}
