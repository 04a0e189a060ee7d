/*
 * Lists the saved tracks of one folder, named by the "toolbarTitle" argument, and can play them
 * all from the first. onViewCreated wires three parts and then fills them through refreshList: a
 * SearchFilterHolder holding the full and filtered lists, a repository that loads saved tracks,
 * and an ElementAdapter showing the filtered list. refreshList reloads from the repository,
 * replaces the full list and filters it into the view. removeCurrentOfflineTrack stops playback if
 * the pending item is the offline track now playing, then refreshes.
 */
package app.screens;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.commands.ActionCommand;
import app.model.CollectionItem;
import app.playback.PlaybackQueueManager;
import app.ui.SearchFilterHolder;
import app.ui.TrackDeleter;
import app.ui.lists.ElementAdapter;
import concurrent.DelegatingListener;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;

public class PlaylistFragment extends Fragment {
    public ElementAdapter adapter;
    /**
     * Read once in onViewCreated; it sets the sort title and is passed to the playback task in
     * playAll.
     */
    public String dateString;
    public TrackDeleter headerHelper;
    public RecyclerView recyclerView;
    public View rootView;
    public TextView titleView;
    public io.sentry.internal.debugmeta.TextStylerCallbacks trackRepository;
    public AppBarLayout appBar;
    public BaseActivity activity;
    public LinearLayout emptyView;
    public SearchFilterHolder listController;
    /**
     * When null, removeCurrentOfflineTrack skips the playback check and only refreshes.
     */
    public CollectionItem pendingTrack;
    public PlaybackQueueManager player;

    /**
     * Returns "" when there are no arguments; with arguments but no "toolbarTitle" key,
     * Bundle.getString gives null.
     */
    public final String getToolbarTitle() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("toolbarTitle");
        }
        return "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131558684, container, false);
        return this.rootView;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Redraws the rows when the fragment is shown again, as onResume does.
        if (!hidden) {
            this.adapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        this.adapter.notifyDataSetChanged();
        super.onResume();
    }

    public final void refreshList() {
        // Loads the tracks for the folder title; the result is then read from the repository's
        // target field.
        this.trackRepository.loadSavedTracks(getToolbarTitle());
        ArrayList savedItems = (ArrayList) this.trackRepository.target;
        ArrayList allItems = this.listController.allItems;
        // Clears before adding, so repeated refreshes do not duplicate items.
        allItems.clear();
        allItems.addAll(savedItems);
        // The search container shows only with two or more items; a single item hides it, as an
        // empty list does.
        if (this.listController.allItems.size() > 1) {
            this.listController.container.setVisibility(View.VISIBLE);
        } else {
            this.listController.container.setVisibility(View.GONE);
        }
        if (this.listController.allItems.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        // Filters the full list into the recycler using a fresh call to com.bumptech.glide.d.v()
        // rather than dateString.
        this.listController.filterItems(this.recyclerView, com.bumptech.glide.d.v());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = (BaseActivity) getActivity();
        this.player = PlaybackQueueManager.getInstance();
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.musics_recycler);
        this.titleView = (TextView) this.rootView.findViewById(R.id.numberHeader);
        this.emptyView = (LinearLayout) this.rootView.findViewById(2131362678);
        this.appBar = (AppBarLayout) this.rootView.findViewById(R.id.app_bar);
        BaseActivity activity = this.activity;
        View view2 = this.rootView;
        DelegatingListener listener = new DelegatingListener(this, 7);
        this.listController = new SearchFilterHolder(activity, view2, true, listener);
        BaseActivity baseActivity = this.activity;
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 9);
        this.headerHelper = new TrackDeleter(baseActivity, this, dispatcher);
        this.trackRepository = new io.sentry.internal.debugmeta.TextStylerCallbacks((byte) 0, 12);
        this.listController.countView.setText(getToolbarTitle());
        this.dateString = com.bumptech.glide.d.v();
        this.titleView.setText(app.callbacks.AppUtils.getSortTitle(this.dateString));
        J_2.r(this.recyclerView, 1);
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        ArrayList filteredItems = this.listController.filteredItems;
        BaseActivity activity2 = this.activity;
        ActionCommand actionCommand = new ActionCommand(2, this, layoutManager);
        ElementAdapter elementAdapter = new ElementAdapter();
        elementAdapter.kind = new MediaMetadataRetriever();
        // The adapter holds the same filteredItems list object as listController, so filtering
        // that list in place changes what the adapter shows.
        elementAdapter.items = filteredItems;
        elementAdapter.fragment = activity2;
        elementAdapter.data = actionCommand;
        elementAdapter.host = PlaybackQueueManager.getInstance();
        this.adapter = elementAdapter;
        this.recyclerView.setAdapter(this.adapter);
        // refreshList needs adapter, listController and trackRepository, so it runs only after all
        // three are set.
        refreshList();
        AppUtils.setDanaTypeface(this.listController.countView, getToolbarTitle());
        this.recyclerView.addOnScrollListener(new PagingScrollListener(this, 11));
    }

    public final void removeCurrentOfflineTrack() {
        CollectionItem trackInfo = this.pendingTrack;
        if (trackInfo != null) {
            String trackPath = trackInfo.path;
            PlaybackQueueManager player = PlaybackQueueManager.getInstance();
            TrackList trackList = player.trackList;
            if (trackList.getTracks() != null) {
                int index = player.getCurrentWindowIndex();
                // Guards against both -1, meaning no current item, and an index past the end of
                // the list.
                if (index != -1 && trackList.getTracks().size() > index) {
                    Track track = (Track) trackList.getTracks().get(index);
                    // Playback stops only for an offline track whose path equals the pending
                    // item's path; an online track keeps playing.
                    if (!track.isOnline() && track.getPath().equals(trackPath)) {
                        player.stopPlaybackService(true);
                    }
                }
            }
        }
        // Refreshes even when pendingTrack is null.
        refreshList();
    }

    /** Lists the folder's saved tracks again (the retry of the page). */
    public final void reload() {
        refreshList();
    }

    /**
     * The play button: plays every listed file from the first, as a tap on the first row does
     * (through the notification permission request).
     */
    public final void playAll() {
        ArrayList listed = this.adapter.items;
        // Returns without playing when the filtered list is null or empty.
        if (listed == null || listed.isEmpty()) {
            return;
        }
        ArrayList trackList = new ArrayList();
        for (CollectionItem item : (ArrayList<CollectionItem>) listed) {
            // Each listed item becomes a Track from its path and name, in list order, so index 0
            // below is the first row.
            trackList.add(new Track(0, item.path, null, item.name, false));
        }
        app.player.AboutUsLoader starter = new app.player.AboutUsLoader(this.activity);
        // The task is not run here; it is handed to the notification permission request below
        // inside an ActionCommand.
        app.player.ResumeOrReloadTask task = new app.player.ResumeOrReloadTask(starter, trackList, 0,
                getToolbarTitle(), this.dateString, true, false);
        AppUtils.requestNotificationPermission(this.activity, new ActionCommand(12, starter, task));
    }
}
