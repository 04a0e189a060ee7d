/*
 * Lists trending tracks for one week or one month in one language, both taken from the "type" and
 * "language" arguments, with multi-select, queue and menu actions. buildQuery turns type into
 * request parameters and uses the number of tracks already loaded as the offset. createRequest
 * reads those parameters back out of queryParams to build the web service call, and onPlayTracks
 * rebuilds them before calling AboutUsLoader.playTracks. A TrackListLoader owns the loaded tracks
 * and paging state. PopularTracksCallbacks and DjTracksResultListener instances are the listeners
 * given to the footer, loader, DownloadManager and TrackDeleter.
 */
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

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import app.tracklist.TrackListAdapter;
import app.ui.content.TrackListLoader;
import app.ui2.DownloadManager;
import app.ui.TrackDeleter;
import app.ui2.FragmentNav;
import app.callbacks.AppUtils;
import app.player.AboutUsLoader;
import app.adapter.ShimmerAdapter;
import app.files.StorageUtils;
import app.listeners.SocialActionListener;

public class PopularTracksFragment extends Fragment implements SocialActionListener {

    /**
     * Only "thisWeek" and "thisMonth" produce request parameters, and language is sent as it is.
     */
    public String type, language;

    /**
     * Raw list of checked tracks, passed to the footers and to PopularTracksCallbacks.
     */
    public final ArrayList selectedTracks = new ArrayList();
    public String requestName;
    public TrackDeleter trackOptions;
    public TrackListAdapter adapter;
    public final ArrayList items = new ArrayList();
    public RecyclerView tracksList;
    public int currentPage = 0;
    /** Last completely visible position, written by the scroll listener. */
    public int page;
    public View rootView;
    public FragmentManager childFragments;
    public DjTracksResultListener refreshListener;
    public DownloadManager playlistHelper;
    public TrackListLoader loader;
    public ShimmerFrameLayout shimmerView;
    public final HashMap queryParams = new HashMap();
    public FragmentActivity activity;

    /**
     * Worked example: type "thisWeek" with 20 tracks loaded gives offset "20", type "week" and the
     * language. Any other value leaves the map empty, so createRequest passes null for all three.
     * A null type throws in the switch.
     */
    public final void buildQuery() {
        queryParams.clear();
        // requestName is set whatever the type, so playTracks always gets it.
        requestName = "getTrendingTracks";
        switch (type) {
            case "thisWeek":
                queryParams.put("offset", String.valueOf(loader.tracks.size()));
                queryParams.put("type", "week");
                queryParams.put("language", language);
                break;
            case "thisMonth":
                queryParams.put("offset", String.valueOf(loader.tracks.size()));
                queryParams.put("type", "month");
                queryParams.put("language", language);
                break;
        }
    }

    /**
     * Same flow as in ExclusiveTracksFragment2, but the download footer reports to a new
     * PopularTracksCallbacks and both footers use refreshListener.
     */
    public final void handleSelection() {
        switch (adapter.dialogType) {
            case "downloadType":
                AppUtils.bindDownloadFooter(activity, rootView, selectedTracks,
                        new PopularTracksCallbacks(this), refreshListener);
                break;
            case "addToPlaylist":
                AppUtils.bindAddToPlaylistFooter(activity, rootView, selectedTracks, refreshListener);
                break;
        }

        AppUtils.updateCheckboxes(loader.tracks, selectedTracks, adapter);
    }

    @Override
    public void onTrackStarted(Track track) {

    }

    @Override
    public void onPlayTracks(int position, ArrayList<Track> tracks) {
        // Rebuilding first makes the offset equal to the number of tracks loaded at the moment of
        // play.
        buildQuery();
        new AboutUsLoader(activity).playTracks(tracks, position, queryParams, requestName, loader.hasMore, true, false, false);
    }

    @Override
    public void onQueueTrack(Track track) {
        // A single track is wrapped in a list for addTracks, with true as the second argument.
        ArrayList<Track> queueItem = new ArrayList<>();
        queueItem.add(track);
        playlistHelper.addTracks(queueItem, true);

    }

    @Override
    public void onTrackDeselected(Track track) {
        // The footer is rebound even when the track was not in the list.
        selectedTracks.remove(track);
        handleSelection();
    }

    @Override
    public void onTrackMenu(int position, Track track) {
        trackOptions.showMenu(track,
                StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override
    public void onDownloadTracks(ArrayList<Track> tracks) {
    }

    @Override
    public void onTrackSelected(Track track) {
        // Added without a duplicate check.
        selectedTracks.add(track);
        handleSelection();
    }

    @Override
    public void onTrackSwiped(int position, Track track) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_popular_tracks, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        // Unlike ExclusiveTracksFragment2, this fragment does not refresh in onHiddenChanged. It
        // refreshes only on resume.
        adapter.refresh();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        // Dialogs and adapters use the host fragment's child manager.
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();

        tracksList = view.findViewById(R.id.tracksList);
        shimmerView = view.findViewById(R.id.skeletonLayout);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtCount = view.findViewById(R.id.txtCount);

        RecyclerView skeletonList = view.findViewById(R.id.skeletonList);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
        shimmerAdapter.layoutType = "shimmerDefaultTracksType";
        // The skeleton is a single vertical column, where 1 is LinearLayoutManager.VERTICAL.
        skeletonList.setLayoutManager(new LinearLayoutManager(skeletonList.getContext(), 1, false));
        skeletonList.setAdapter(shimmerAdapter);

        Bundle materialArgument = getArguments();
        if (materialArgument != null) {
            // Without arguments, type stays null and the buildQuery switch would throw on the
            // first load.
            type = materialArgument.getString("type");
            language = materialArgument.getString("language");
        }

        adapter = new TrackListAdapter(childFragments,
                items, activity, this, 11);
        J_2.r(tracksList, 1);
        tracksList.setAdapter(adapter);
        tracksList.addOnScrollListener(new PagingScrollListener(this, 14));

        loader = new TrackListLoader();
        // The loader gets its own DjTracksResultListener, separate from the refreshListener
        // assigned below.
        loader.bind(view, getActivity(), new DjTracksResultListener(this), shimmerView, null);

        activity.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

        // The list must be cleared before createRequest, because buildQuery takes the offset from
        // its size, which gives "0" here.
        loader.tracks.clear();
        loader.scheduleLoad(createRequest(), true, false);
        PopularTracksCallbacks callbacks = (new PopularTracksCallbacks(this));
        // Assigned after the first load is scheduled. It is used only by handleSelection.
        refreshListener = (new DjTracksResultListener(this));

        playlistHelper = new DownloadManager(activity, this, callbacks);
        trackOptions = new TrackDeleter(activity, this,
                new DjTracksResultListener(this));


    }

    @Override
    public void onAdAction(Action action) {
        // Tags the action with this screen's ads source.
        AppUtils.openAction(activity, action, "POPULAR_TRACKS_ADS_TRACK_LIST", null);
    }

    @Override
    public void onRetry() {
    }

    /**
     * Returns a raw Call. The offset, type and language come from queryParams just as buildQuery
     * left them, and 0L and 0 fill the remaining arguments.
     */
    public Call createRequest() {
        buildQuery();

        String offset = (String) queryParams.get("offset");
        String type = (String) queryParams.get("type");
        String language = (String) queryParams.get("language");
        return ApiClient.getApiService().getTrendingTracks(offset, 0L, type, language, 0);

    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        // Goes to the empty onDownloadTracks.
        onDownloadTracks((java.util.ArrayList) artists);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        // A download tap on a row only queues the track.
        onQueueTrack(track);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        onAdAction(action);
    }
}
