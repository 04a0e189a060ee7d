package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ShimmerAdapter;
import app.callbacks.AppUtils;
import app.dialogs.DownloadBatch;
import app.listeners.SocialActionListener;
import app.tracklist.TrackListAdapter;
import app.ui.DialogLauncher;
import app.ui.content.TrackListLoader;
import app.ui.content.TrackListener;
import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;
import retrofit2.Call;

/**
 * Base of this package's track pages (recently played, a collection's tracks): the page with its
 * list, shimmer, empty state and action button, the track adapter over items, and a
 * TrackListLoader whose pages replace items. The pages fill in the hooks: createHelper once the
 * adapter is set, loadRecentlyPlayed to load (after refreshTracks has bound a fresh loader),
 * markLoaded to read whether the list is complete, and onItemSelected (checkLoadMore) with the last
 * fully visible row on every scroll.
 */
public abstract class AttachmentAdapter extends Fragment implements SocialActionListener, TrackListener {
    public FragmentActivity activity;
    public View rootView;
    public LinearLayout emptyView;
    public TextView emptyTextView;
    public LinearLayout actionButton;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public TrackListAdapter adapter;
    public TrackListLoader loader;
    /** The "collection" argument of a collection's page; null on other pages. */
    public CollectionSummary collection;
    /** The rows the adapter shows; tracks is the same list under the collection page's name. */
    public final ArrayList items = new ArrayList();
    public final ArrayList tracks = items;
    public final ArrayList selectedTracks = new ArrayList();
    /** The arguments of the latest page request, handed to the player with the tracks. */
    public final HashMap requestParams = new HashMap();
    /** The latest request's name: urlKey on the recently played page, lastRequestName elsewhere. */
    public String urlKey;
    public String lastRequestName;
    /** Whether the list holds every track, so the player asks for no further pages. */
    public boolean loaded;

    /** Runs once the adapter is set. */
    public void createHelper() {
    }

    /** Told the last fully visible row on every scroll. */
    public void onItemSelected(int lastVisible) {
        checkLoadMore(lastVisible);
    }

    public void checkLoadMore(int lastVisible) {
    }

    public void markLoaded() {
        loaded = loader != null && loader.hasMore;
    }

    /** Binds a fresh loader to the page and starts the page's load. */
    public void refreshTracks() {
        loader = new TrackListLoader();
        loader.bind(rootView, activity, this, shimmerLayout, null);
        loader.tracks.clear();
        loadRecentlyPlayed();
    }

    /** The page's own load; pages that load through the loader start it in refreshTracks. */
    public void loadRecentlyPlayed() {
    }

    /** The request name handed to the player. */
    public final String requestName() {
        return lastRequestName != null ? lastRequestName : urlKey;
    }

    /**
     * Plays the list from position with the latest request's arguments, so the player can page on
     * after the loaded tracks.
     */
    @Override
    public void onPlayTracks(int position, ArrayList<Track> trackList) {
        markLoaded();
        new app.player.PlaylistStarter(activity).playTracks(trackList, position, requestParams, requestName(), loaded, true, false);
    }

    /** A loaded page replaces the rows in place, so the adapter keeps the same list. */
    @Override
    public void onTracksLoaded(ArrayList loadedTracks) {
        items.clear();
        items.addAll(loadedTracks);
        adapter.d();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message, Call call) {
    }

    @Override
    public void onArtistsClick(ArrayList<Artist> artists) {
        DialogLauncher.showArtistsDialog(getChildFragmentManager(), activity, false, artists);
    }

    @Override
    public void onTrackSelected(Track track) {
        selectedTracks.add(track);
        AppUtils.updateCheckboxes(items, selectedTracks, adapter);
    }

    @Override
    public void onTrackDeselected(Track track) {
        selectedTracks.remove(track);
        AppUtils.updateCheckboxes(items, selectedTracks, adapter);
    }

    @Override
    public void onDownloadClick(Track track) {
        ArrayList single = new ArrayList();
        single.add(track);
        new DownloadBatch(single, activity, null, false);
    }

    @Override
    public void onActionClick(Action action) {
        AppUtils.openAction(activity, action, "TRACK_LIST", null);
    }

    /** Redraws the rows when the page comes back, so the playing mark follows the player. */
    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.d();
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && adapter != null) {
            adapter.d();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_welretro_generated_collections, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        recyclerView = view.findViewById(R.id.rec_main);
        shimmerLayout = view.findViewById(R.id.shimmerFrameLayout);
        emptyView = view.findViewById(R.id.ll_emptyTracks);
        emptyTextView = view.findViewById(R.id.txt_emptyDescription);
        actionButton = view.findViewById(R.id.ll_searchTrack);
        RecyclerView shimmerRecycler = view.findViewById(R.id.rec_shimmer);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
        shimmerAdapter.layoutType = "shimmerDefaultTracksType";
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(activity));
        shimmerRecycler.setAdapter(shimmerAdapter);
        Bundle args = getArguments();
        if (args != null) {
            collection = args.getParcelable("collection");
        }
        adapter = new TrackListAdapter(getChildFragmentManager(), items, activity, this, 0);
        // A row that can't be downloaded answers a selection with the download dialog.
        adapter.dialogType = "downloadType";
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        createHelper();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                onItemSelected(((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
            }
        });
        refreshTracks();
    }
}
