/*
 * Shows the signed-in user's liked tracks in a vertical list loaded from getUserLikedTracks
 * through a TrackListLoader. Users can pull to refresh, play, download, delete and multi-select
 * tracks. onViewCreated wires everything: the adapter and placeholder share the tracks list, a
 * TrackListCallback copies each loaded result into that list, and ReloadHandler instances reset
 * the selection or reload from offset 0. Item events arrive through the TrackItemListener methods.
 * Selection changes update selectedTracks and then rebuild the action footer in refreshActions.
 * Most fields are only set in onViewCreated, so the callbacks assume it has already run.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ShimmerAdapter;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.files.StorageUtils;
import app.player.AboutUsLoader;
import app.tracklist.TrackListAdapter;
import app.tracks.TrackItemListener;
import app.ui.IdMatchingCollection;
import app.ui.TrackDeleter;
import app.ui.content.TrackListLoader;
import app.ui2.DownloadManager;
import app.ui2.FragmentNav;
import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

public class LikedTracksFragment extends Fragment implements TrackItemListener {
    public FragmentActivity activity;
    /**
     * Never reassigned. Loaded results replace its contents in place so the adapter and
     * placeholder keep seeing the same list object.
     */
    public final ArrayList tracks = new ArrayList();
    /**
     * Tracks the user has checked. add allows duplicates, and remove drops the first element equal
     * to the given track.
     */
    public final ArrayList selectedTracks = new ArrayList();
    public View rootView;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout headerLayout;
    public IdMatchingCollection placeholder;
    /** The liked list as the older like callback (app.callbacks.TrackLikeCallback) reads it. */
    public IdMatchingCollection trackLikes;
    public TrackListAdapter adapter;
    public FragmentManager childFragments;
    public SwipeRefreshLayout swipeRefresh;
    public TrackDeleter downloadHandler;
    public DownloadManager trackAdder;
    public ReloadHandler refreshCallback;
    public ReloadHandler refreshListener;
    public TrackListLoader loader;
    public int page = 0;
    /**
     * Describes the request behind the current list. It is passed to the player together with
     * requestName in onPlayTracks and filled in onViewCreated before the first load.
     */
    public final HashMap requestParams = new HashMap();
    public String requestName;

    @Override // TrackItemListener
    public final void onTrackLongClick(Track track) {
    }

    @Override // TrackItemListener
    public final void onPlayTracks(int i, ArrayList arrayList) {
        // A new player helper is made per call. It gets the tapped index, the list to play and the
        // request that produced that list.
        AboutUsLoader playerManager = new AboutUsLoader(activity);
        String str = this.requestName;
        HashMap hashMap = this.requestParams;
        playerManager.playTracks(arrayList, i, hashMap, str, false, true, false, false);
    }

    @Override // TrackItemListener
    public final void onDownloadTrack(Track track) {
        // addTracks takes a list, so a single download is wrapped in a one-element list.
        ArrayList arrayList = new ArrayList();
        arrayList.add(track);
        trackAdder.addTracks(arrayList, true);
    }

    @Override // TrackItemListener
    public final void onTrackDeselected(Track track) {
        // The footer is rebuilt after every change so its contents follow the selection.
        this.selectedTracks.remove(track);
        refreshActions();
    }

    @Override // TrackItemListener
    public final void onTracksChanged(ArrayList arrayList) {
    }

    @Override // TrackItemListener
    public final void onTrackSelected(Track track) {
        this.selectedTracks.add(track);
        refreshActions();
    }

    @Override // TrackItemListener
    public final void onActionClick(Action action) {
        // The tag string tells openAction which screen the action came from.
        AppUtils.openAction(activity, action, "LIKED_TRACKS_ADS_TRACK_LIST", null);
    }

    @Override // TrackItemListener
    public final void onTrackClick(int i, Track track) {
    }

    @Override // TrackItemListener
    public final void onLoadMore() {
    }

    @Override // TrackItemListener
    public final void onDeleteTrack(int i, Track track) {
        // Passes the stored download paths for the track's id. The deleter was built with a
        // TrackListCallback as its listener.
        downloadHandler.deleteTracks(track, StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_music_tracks, viewGroup, false);
        this.rootView = viewInflate;
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onHiddenChanged(boolean z) {
        // Calls the adapter's d() only when the fragment becomes visible again, not when it is
        // being hidden.
        if (!z) {
            this.adapter.d();
        }
        super.onHiddenChanged(z);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // The adapter is created in onViewCreated, which the fragment lifecycle runs before
        // onResume.
        this.adapter.d();
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.post_list);
        this.recyclerView = recyclerView;
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout);
        this.headerLayout = (LinearLayout) this.rootView.findViewById(R.id.headerLayout);
        FrameLayout frameLayout = (FrameLayout) this.rootView.findViewById(R.id.bottom_container);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe);
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.start_play_btn);
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_title);
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.post_list_shimmer);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
        shimmerAdapter.layoutType = "shimmerDefaultTracksType";
        // Orientation 1 is LinearLayoutManager.VERTICAL, matching the real list below it.
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
        recyclerView2.setAdapter(shimmerAdapter);
        AppUtils.bindRecordHeader(getActivity(), view, AppUtils.getLocalizedString(R.string.liked));
        FragmentManager fragmentManager = this.childFragments;
        FragmentActivity activity = this.activity;
        ArrayList arrayList = this.tracks;
        // The adapter gets the same tracks list the placeholder receives, so both reflect each
        // load.
        this.adapter = new TrackListAdapter(fragmentManager, arrayList, activity, this, 7);
        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(this.adapter);
        this.placeholder = new IdMatchingCollection(this.headerLayout, this.adapter, arrayList, 2);
        // Scroll listener for the real list. The placeholder list gets none.
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 8));
        TrackListLoader trackListLoader = new TrackListLoader();
        View view2 = this.rootView;
        FragmentActivity activity2 = getActivity();
        TrackListCallback trackListCallback = new TrackListCallback(this);
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        // Binds the loader to the root view, the activity, the layouts that show loading state,
        // and the callback that copies results into tracks.
        trackListLoader.bind(view2, activity2, trackListCallback, shimmerFrameLayout, swipeRefreshLayout);
        this.loader = trackListLoader;
        trackListLoader.tracks.clear();
        // The parameters and request name are recorded before the request is sent, so onPlayTracks
        // reports the same request that filled the list.
        HashMap map = this.requestParams;
        map.clear();
        map.put("offset", String.valueOf(0));
        this.requestName = "getUserLikedTracks";
        // The first page is requested at offset 0, which is the same call ReloadHandler.onRefresh
        // repeats.
        this.loader.scheduleLoad(ApiClient.getApiService().getUserLikedTracks(String.valueOf(0), 0L, 0), true, false);
        // There are three separate handlers for the download manager, the footers and the swipe
        // gesture. All point at this fragment, so they behave the same.
        this.refreshListener = new ReloadHandler(this);
        this.refreshCallback = new ReloadHandler(this);
        swipeRefreshLayout.setOnRefreshListener(new ReloadHandler(this));
        this.trackAdder = new DownloadManager(this.activity, this, this.refreshListener);
        // Must run after adapter creation, since deletion callbacks go through TrackListCallback
        // to the adapter.
        this.downloadHandler = new TrackDeleter(this.activity, this, new TrackListCallback(this));
    }

    // Shows the footer matching the adapter's selection mode and syncs the check marks
    public final void refreshActions() {
        ArrayList arrayList = this.selectedTracks;
        arrayList.size();
        String str = this.adapter.dialogType;
        // Throws NullPointerException if the adapter has no dialogType set.
        str.getClass();
        // Any other dialogType shows no footer, but the check marks below are still synced.
        if (str.equals("downloadType")) {
            AppUtils.bindDownloadFooter(this.activity, this.rootView, arrayList, new CallbackDispatcher(this, 6), this.refreshCallback);
        } else if (str.equals("addToPlaylist")) {
            AppUtils.bindAddToPlaylistFooter(this.activity, this.rootView, arrayList, this.refreshCallback);
        }
        // Compares the selection against the loader's list rather than this.tracks.
        AppUtils.updateCheckboxes(this.loader.tracks, arrayList, this.adapter);
    }
}
