/*
 * Shows the track results for a search query as a paged list. onViewCreated wires everything
 * together: one tracks list is shared by the adapter and the SearchLoader, and ScrollListener asks
 * the loader for further pages. Track callbacks add to and remove from selectedTracks, and a
 * storage permission grant sends that selection to DownloadBatch. The fragment must be a child of
 * SearchResultFragment, whose search bar it also listens to through QueryListener.
 */
package hb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Track;

import app.dialogs.DownloadBatch;
import app.dialogs.SearchLoader;
import app.player2.PlaybackManager;
import app.player2.PlayerBarController;
import app.shimmer.TrackShimmerAdapter;
import app.ui.PermissionRequester;
import app.ui.SearchBar2;
import app.ui.adapters.TrackListAdapter2;
import app.model.CollectionItem;
import refresh.RefreshHelper;

public class SearchTracksFragment extends Fragment {
    public FragmentActivity activity;
    public final ArrayList<CollectionItem> albums;
    public RefreshHelper refreshHelper;
    public TrackRefreshCallback refreshCallback;
    public View rootView;
    /**
     * Tracks chosen through TrackListCallback; read by the download and selection-bar code.
     */
    public final ArrayList<Track> selectedTracks;
    /**
     * Permission requester launched from the selection bar's action; on grant it starts a download
     * of selectedTracks.
     */
    public PermissionRequester searchLoader;
    /**
     * Last fully visible row, written by ScrollListener.
     */
    public int scrollPosition;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public String query;
    public TrackListAdapter2 trackAdapter;
    public final ArrayList<Track> tracks;
    public SearchLoader trackLoader;

    public SearchTracksFragment() {
        this.query = "";
        this.scrollPosition = 0;
        this.tracks = new ArrayList<>();
        this.selectedTracks = new ArrayList<>();
        this.albums = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_search_track, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // trackAdapter is created in onViewCreated, which the fragment lifecycle runs before
        // onResume.
        this.trackAdapter.refreshPlayingState();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        PlaybackManager.getInstance();
        PlayerBarController.getInstance();
        this.searchLoader = new PermissionRequester(this.activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public final void onDenied() {
            }

            @Override
            public final void onGranted() {
                // refreshHelper is read when permission is granted, so the assignment at the end
                // of onViewCreated is already in place.
                new DownloadBatch(SearchTracksFragment.this.selectedTracks, SearchTracksFragment.this.activity, SearchTracksFragment.this.refreshHelper, false);
            }

            @Override
            public final void onSkipped() {
            }
        });
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rec_trackSearch);
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerFrameLayout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter trackShimmerAdapter = new TrackShimmerAdapter("defaultTracksType");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(trackShimmerAdapter);
        this.query = getArguments() != null ? getArguments().getString("query") : null;
        ArrayList<Track> arrayList = this.tracks;
        // The adapter and trackLoader are given this same list instance, and QueryListener clears
        // it directly.
        this.trackAdapter = new TrackListAdapter2(arrayList, "searchTracksType", this.activity, new TrackListCallback(this));
        androidx.datastore.preferences.protobuf.J_2.r(this.recyclerView, 1);
        this.recyclerView.addOnScrollListener(new ScrollListener(this));
        this.recyclerView.setAdapter(this.trackAdapter);
        this.trackLoader = new SearchLoader(this.activity, 1, this.rootView, arrayList, new SearchSongPageCallback(this));
        // Loads the first page at offset 0 as soon as the view is ready; ScrollListener later
        // requests pages at larger offsets.
        this.trackLoader.search2(0, this.query, false);
        // Assumes the parent is a SearchResultFragment; any other host fails this cast.
        SearchResultFragment searchResultFragment = (SearchResultFragment) getParentFragment();
        new SearchBar2(this.activity, searchResultFragment.getView(), new QueryListener(this, searchResultFragment));
        this.refreshHelper = new RefreshHelper(this);
        this.refreshCallback = new TrackRefreshCallback(this);
    }
}
