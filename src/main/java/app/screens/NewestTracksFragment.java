/*
 * Shows one newest-tracks list, featured or not according to its "featured" argument, with a
 * PagingScrollListener, download or add-to-playlist selection footers, queueing and deletion of
 * downloaded copies. onViewCreated builds a TrackListAdapter over the tracks list and a
 * TrackListLoader bound to a NewestTracksCallback, then schedules the first request. buildParams
 * rebuilds the parameters before every request or play call, taking the offset from how many
 * tracks the loader already holds. The selection lives in selectedTracks, and every add or remove
 * re-binds the footer that matches the adapter's dialogType and re-syncs the checkboxes.
 */
package app.screens;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ShimmerAdapter;
import app.callbacks.AppUtils;
import app.listeners.SocialActionListener;
import app.player.AboutUsLoader;
import app.files.StorageUtils;
import app.tracklist.TrackListAdapter;
import app.ui.TrackDeleter;
import app.ui.content.TrackListLoader;
import app.ui2.DownloadManager;
import app.ui2.FragmentNav;

import androidx.datastore.preferences.protobuf.J_2;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class NewestTracksFragment extends Fragment implements SocialActionListener {
    /**
     * Rebuilt from scratch by buildParams before every request and play call.
     */
    public final HashMap params;
    /**
     * Holds the tracks the user has ticked; the footer and checkbox state are recomputed from it
     * on every change.
     */
    public final ArrayList selectedTracks;
    /**
     * The adapter's list, refilled in place by NewestTracksCallback when the loader delivers
     * tracks.
     */
    public final ArrayList tracks;
    public int page;
    /** Last completely visible position, written by the scroll listener. */
    public int offset;
    public FragmentActivity activity;
    public View rootView;
    /**
     * Set to getNewestTracks by buildParams and handed to AboutUsLoader.play along with the
     * params.
     */
    public String endpoint;
    public TrackListLoader loader;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView tracksRecycler;
    public NewestTracksCallback listener;
    public TrackDeleter downloadHelper;
    public DownloadManager playlistHelper;
    public FragmentManager childFragmentManager;
    public TrackListAdapter tracksAdapter;
    /**
     * Empty until arguments arrive; "1" selects the featured query and any other value the plain
     * one.
     */
    public String featured;
    public String language;

    public NewestTracksFragment() {
        this.selectedTracks = new ArrayList();
        this.tracks = new ArrayList();
        this.page = 0;
        this.params = new HashMap();
        this.language = "";
        this.featured = "";
    }

    /**
     * Parameters are rebuilt first so the offset reflects the tracks the loader already holds; the
     * fixed arguments 0L and 0 are passed as they stand.
     */
    public final Call buildRequest() {
        buildParams();
        HashMap hashMap = this.params;
        String offset = (String) hashMap.get("offset");
        String featured = (String) hashMap.get("featured");
        String language = (String) hashMap.get("language");
        return ApiClient.getApiService().getNewestTracks(offset, 0L, featured, language, 0);
    }

    /**
     * The footer follows the adapter's dialogType. downloadType binds the download footer, whose
     * action hands the selection to playlistHelper through NewestTracksActionListener;
     * addToPlaylist binds the playlist footer; any other type binds none. The checkboxes are
     * re-synced in every case.
     */
    public final void onSelectionChanged() {
        String str = this.tracksAdapter.dialogType;
        if (!str.equals("downloadType")) {
            if (str.equals("addToPlaylist")) {
                FragmentActivity appCtx = this.activity;
                View root = this.rootView;
                AppUtils.bindAddToPlaylistFooter(appCtx, root, this.selectedTracks, this.listener);
            }
        } else {
            FragmentActivity appCtx = this.activity;
            View root = this.rootView;
            AppUtils.bindDownloadFooter(appCtx, root, this.selectedTracks, new NewestTracksActionListener(this), this.listener);
        }
        AppUtils.updateCheckboxes(this.loader.tracks, this.selectedTracks, this.tracksAdapter);
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onTrackDetails(Track track) {
    }

    @Override
    public final void onPlayTracks(int startIndex, ArrayList tracks) {
        // Rebuilding params first makes the offset and endpoint passed to AboutUsLoader match the
        // current list size, along with the loader's hasMore flag.
        buildParams();
        AboutUsLoader aboutUsLoader = new AboutUsLoader(this.activity);
        aboutUsLoader.play(tracks, startIndex, this.params, this.endpoint, this.loader.hasMore, true, false, false);
    }

    @Override
    public final void onAddToQueue(Track track) {
        // A single track is wrapped in a one-item list and passed with true, where the bulk footer
        // action passes false.
        ArrayList singleTrack = new ArrayList();
        singleTrack.add(track);
        this.playlistHelper.addTracks(singleTrack, true);
    }

    @Override
    public final void onTrackDeselected(Track track) {
        this.selectedTracks.remove(track);
        onSelectionChanged();
    }

    @Override
    public final void onDeleteDownload(int position, Track track) {
        TrackDeleter trackDeleter = this.downloadHelper;
        // Deletion works from the track's stored download paths, looked up by its id, plus its
        // title.
        trackDeleter.deleteTracks(track, StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override
    public final void onTracksChanged(ArrayList tracks) {
    }

    @Override
    public final void onTrackSelected(Track track) {
        this.selectedTracks.add(track);
        onSelectionChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.activity_and_home, container, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Both un-hiding and resuming refresh the adapter; each relies on onViewCreated having
        // created it.
        if (!hidden) {
            this.tracksAdapter.refresh();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        this.tracksAdapter.refresh();
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.tracksRecycler = (RecyclerView) view.findViewById(R.id.trackRecycler);
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_loading);
        TextView textView = (TextView) view.findViewById(R.id.reportBtn);
        TextView textView2 = (TextView) view.findViewById(R.id.text);
        BaseBundle arguments = getArguments();
        // Arguments override the empty defaults; createPage in TabbedFragment puts both keys.
        if (arguments != null) {
            this.featured = arguments.getString("featured");
            this.language = arguments.getString("language");
        }
        RecyclerView placeholderRecycler = (RecyclerView) view.findViewById(R.id.tracks_placeholder);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
        shimmerAdapter.layoutType = "shimmerDefaultTracksType";
        LinearLayoutManager shimmerLayoutManager = new LinearLayoutManager(getContext());
        placeholderRecycler.setLayoutManager(shimmerLayoutManager);
        placeholderRecycler.setAdapter(shimmerAdapter);
        // The adapter is built over this.tracks, the same list NewestTracksCallback refills.
        TrackListAdapter trackListAdapter = new TrackListAdapter(this.childFragmentManager, this.tracks, this.activity, this, 8);
        this.tracksAdapter = trackListAdapter;
        RecyclerView recyclerView = this.tracksRecycler;
        int verticalDirection = 1;
        J_2.r(recyclerView, verticalDirection);
        this.tracksRecycler.setAdapter(this.tracksAdapter);
        this.tracksRecycler.addOnScrollListener(new PagingScrollListener(this, 10));
        TrackListLoader trackListLoader = new TrackListLoader();
        // The loader gets its own NewestTracksCallback, separate from the one kept in listener.
        trackListLoader.bind(view, getActivity(), new NewestTracksCallback(this), this.shimmerLayout, null);
        this.loader = trackListLoader;
        this.activity.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // Clearing the loader's list before buildRequest makes the first request's offset 0.
        this.loader.tracks.clear();
        Call request = buildRequest();
        this.loader.scheduleLoad(request, true, false);
        NewestTracksActionListener newestTracksActionListener = new NewestTracksActionListener(this);
        this.listener = new NewestTracksCallback(this);
        this.playlistHelper = new DownloadManager(this.activity, this, newestTracksActionListener);
        this.downloadHelper = new TrackDeleter(this.activity, this, new NewestTracksCallback(this));
    }

    @Override
    public final void onActionClick(Action action) {
        // Every action from this list is tagged NEWEST_TRACKS_ADS_TRACK_LIST.
        AppUtils.openAction(this.activity, action, "NEWEST_TRACKS_ADS_TRACK_LIST", null);
    }

    public final void buildParams() {
        HashMap hashMap = this.params;
        hashMap.clear();
        this.endpoint = "getNewestTracks";
        // Both branches set the same offset and language; only featured differs. Example: with 20
        // tracks loaded and featured "1", the params become offset "20", featured "1" and the
        // given language; an empty or "0" featured yields featured "0".
        if (this.featured.equals("1")) {
            hashMap.put("offset", String.valueOf(this.loader.tracks.size()));
            hashMap.put("featured", String.valueOf(1));
            hashMap.put("language", this.language);
        } else {
            hashMap.put("offset", String.valueOf(this.loader.tracks.size()));
            hashMap.put("featured", String.valueOf(0));
            hashMap.put("language", this.language);
        }
    }

    @Override
    public final void onTrackTap(int position, Track track) {
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        onTracksChanged((java.util.ArrayList) artists);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        // A download tap on a row goes through the single-track addTracks(..., true) path of
        // onAddToQueue.
        onAddToQueue(track);
    }
}
