/*
 * Shows the playback queue of the shared PlaybackQueueManager in a RecyclerView with a mini
 * player. The user can reorder rows by dragging, check tracks for an add-to-playlist or download
 * footer, and jump playback to a tapped row. onCreate registers both the activity and the adapter
 * on the manager (queueActivity, queueListener), and onDestroy clears them again. Checked tracks
 * collect in pendingTracks, and each add or remove rebinds the footer chosen by the adapter's
 * dialogType. Drag mode starts by attaching the drag helper and flagging every display item, and
 * ends by detaching it; back ends a drag before it closes the screen.
 */
package net.welretro.android.activities;

import app.search.PagingScrollListener;

import app.callbacks.AppUtils;

import app.callbacks.TrackQueueDragCallback;

import app.listeners.SocialActionListener;

import app.ui.TrackDeleter;

import app.ui.FolderStore;

import app.ui2.FragmentNav;

import app.ui2.DownloadManager;

import app.dialogs.QueueListCallbacks;

import app.dialogs.QueueListEventListener;

import app.dialogs.QueueListOnClickListener;

import app.dialogs.QueueListSaveClickListener;

import app.screens.EventDispatcher;

import app.helpers.DragHelper;

import app.tracklist.QueueAdapter;

import app.files.StorageUtils;

import app.playback.PlaybackQueueManager;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.PlayerControlView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;

public class QueueListActivity extends BaseActivity implements SocialActionListener {
    public static final int FLAG_NONE = 0;

    public QueueAdapter queueAdapter;
    public DragHelper itemTouchHelper;
    public ImageView closeButton,
            coverImage;
    public RecyclerView queueRecycler;
    public ImageButton playPauseButton;
    public QueueListEventListener selectionHandler;
    public DownloadManager queueActionHandler;
    public TrackDeleter downloadManager;
    /**
     * Holds the tracks the user has checked. It is passed to the footer binders and
     * updateCheckboxes, and to resetTrackSelection on destroy.
     */
    public final ArrayList<Track> pendingTracks = new ArrayList<>();
    public PlaybackQueueManager playbackManager;
    public PlayerControlView playerControl;
    public int queuePosition;
    @Override public final int getLayoutId() { return R.layout.activity_queue_list; }
    @Override public final void initViews() { }


    /**
     * Chooses the footer from the adapter's dialogType string. Any value other than the two cases
     * binds no footer, but the checkboxes are still refreshed.
     */
    public final void applySelectedAction() {
        switch (queueAdapter.dialogType) {
            case "addToPlaylist":
                AppUtils.bindAddToPlaylistFooter(this, null, pendingTracks, selectionHandler);
                break;
            case "downloadType":
                AppUtils.bindDownloadFooter(this, null, pendingTracks, new QueueListCallbacks(this), selectionHandler);
                break;
        }
        // This runs after either branch, so the row checkboxes match pendingTracks even after the
        // last checked track is removed.
        AppUtils.updateCheckboxes(playbackManager.displayItems, pendingTracks, queueAdapter);
    }

    /**
     * Walks every display item. Entering drag sets the drag and change-checkbox flags and clears
     * selection; leaving drag clears only the two flags, so any selection cleared on entry stays
     * cleared.
     */
    public final void setDragMode(boolean active) {
        for (Track track : (ArrayList<Track>) playbackManager.displayItems) {
            if (active) {
                track.setDrag(true);
                track.setSelected(false);
                track.setChangeCheckbox(true);
            } else {
                track.setDrag(false);
                track.setChangeCheckbox(false);
            }
        }
        queueAdapter.d();
    }

    /**
     * Hands the display list, the checked tracks and the dialog type to
     * AppUtils.resetTrackSelection with no view; onDestroy calls it as its last step.
     */
    public final void persistQueue() {
        AppUtils.resetTrackSelection(this, queueAdapter, null,
                playbackManager.displayItems, pendingTracks, queueAdapter.dialogType);
    }


    @Override
    public final void onStartDrag(Track item) {
        // The drag helper is bound to the list only for the length of a drag; onDragEnd unbinds it
        // by passing null.
        itemTouchHelper.attachToRecyclerView(queueRecycler);
        setDragMode(true);
    }

    @Override public final void onDragEnd() { setDragMode(false); itemTouchHelper.attachToRecyclerView(null); }

    @Override
    public final void onTrackAdded(Track item) {
        // Duplicates are not checked, so a track reported twice is added twice.
        // ArrayList.remove(Object) in onRemoveTrack drops only the first equal entry.
        pendingTracks.add(item);
        applySelectedAction();
    }

    @Override
    public final void onRemoveTrack(Track item) {
        pendingTracks.remove(item);
        applySelectedAction();
    }

    @Override
    public final void onListChanged(ArrayList items) { }

    /** A row's tap plays the list from its position. */
    @Override
    public void onPlayTracks(int position, ArrayList<Track> tracks) {
        onQueueItemSelected(position, tracks);
    }

    @Override
    public final void onQueueItemSelected(int position, ArrayList tracks) {
        // position indexes the list that was passed in, not the playlist; the track is then
        // located in the playlist with indexOf.
        Track selected = (Track) tracks.get(position);
        if (selected != null) {
            // The two tracks are compared by playlist index, so tapping the track that is already
            // current changes nothing.
            if (playbackManager.playlist.indexOf(selected) != playbackManager.playlist.indexOf(playbackManager.getCurrentTrack())) {
                // A track from the queue sets isSyncing and clears isDirty; any other track does
                // the reverse.
                playbackManager.isSyncing = selected.isInQueue();
                playbackManager.isDirty = !selected.isInQueue();
                // For a queued track, lastPlayedIndex becomes the row position minus 3; for
                // example, row 5 gives 2.
                if (selected.isInQueue()) playbackManager.lastPlayedIndex = position - 3;
                int index = playbackManager.playlist.indexOf(selected);
                playbackManager.currentIndex = index;
                // seekTo with C.TIME_UNSET jumps to the default start of the item at currentIndex.
                // With no player, only the index is updated.
                if (playbackManager.player != null)
                    playbackManager.player.seekTo(playbackManager.currentIndex, C.TIME_UNSET);
            }
        }
    }

    @Override
    public final void onAddToQueue(Track track) {
        // The single track is wrapped in a one-element list because addTracks takes a list.
        ArrayList<Track> tracks = new ArrayList<>();
        tracks.add(track);
        queueActionHandler.addTracks(tracks, true);
    }

    @Override public final void onTrackUpdated(int position, Track track) { }
    @Override public final void onAction(Action action) { }

    @Override
    public final void onDownloadTrack(int position, Track track) {
        // Passes the track, its stored download paths (looked up by id) and its title to the
        // TrackDeleter.
        downloadManager.deleteTracks(track, StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is a shared singleton. Registering this activity and rebuilding the display
        // list must happen before the adapter below is built from displayItems.
        playbackManager = PlaybackQueueManager.getInstance();
        playbackManager.queueActivity = this;
        playbackManager.rebuildDisplayList();

        queueRecycler = findViewById(R.id.rvQueueTracks);
        playerControl = findViewById(R.id.miniPlayer);
        closeButton = findViewById(R.id.imgCloseMelody);
        coverImage = findViewById(R.id.imgCoverMelody);
        playPauseButton = findViewById(R.id.btnPlayPause);

        closeButton.setOnClickListener(new QueueListOnClickListener(this));
        playPauseButton.setOnClickListener(new QueueListSaveClickListener(this));
        AppUtils.setPlayPauseButton(activity, playPauseButton, playbackManager.isShuffleEnabled);

        Track track = playbackManager.getTrackAtCurrentIndex();
        // The track's background colour string must be one that Color.parseColor accepts, such as
        // "#RRGGBB", or the call throws IllegalArgumentException.
        if (track != null) coverImage.setBackgroundColor(Color.parseColor(track.getBackgroundColor()));

        // When no main activity exists, the adapter receives a null fragment manager.
        FragmentManager fm = MyApplication.instance.mainActivity != null ? MyApplication.instance.mainActivity.getSupportFragmentManager() : null;
        queueAdapter = new QueueAdapter(fm != null ? FragmentNav.getActiveChildManager(fm) : null, playbackManager.displayItems, activity, this);

        J_2.r(queueRecycler, 1);
        queueRecycler.setAdapter(queueAdapter);
        // The manager reports queue changes to the adapter until onDestroy clears this reference.
        playbackManager.queueListener = queueAdapter;
        queueRecycler.addOnScrollListener(new PagingScrollListener(this, 9));

        // Drag callback backing the item touch helper
        TrackQueueDragCallback callback = new TrackQueueDragCallback();
        // The callback starts with no drag in progress: both positions are -1 and neither track is
        // set.
        callback.dragStarted = false;
        callback.fromPos = -1;
        callback.toPos = -1;
        callback.fromTrack = null;
        callback.toTrack = null;
        callback.adapter = queueAdapter;
        callback.queueManager = PlaybackQueueManager.getInstance();
        itemTouchHelper = new DragHelper(callback);

        // The mini player is bound only if the manager already has a player.
        if (playbackManager.player != null) playerControl.setPlayer(playbackManager.player);

        QueueListCallbacks callbacks = new QueueListCallbacks(this);
        selectionHandler = new QueueListEventListener(this);
        queueActionHandler = new DownloadManager(this, null, callbacks);

        // The field named downloadManager holds this TrackDeleter; onDownloadTrack uses it, while
        // queueActionHandler holds the DownloadManager.
        downloadManager = new TrackDeleter(activity, null, new QueueListEventListener(this));

        AppUtils.loadLogo(getWindow().getDecorView().getRootView());
        // The observer is tied to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        FolderStore.getInstance().liveData.observe(this, new EventDispatcher(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The mini player is unbound and both manager references are cleared, so the singleton no
        // longer points at this screen; the selection is then reset through persistQueue.
        playerControl.setPlayer(null);
        playbackManager.queueListener = null;
        playbackManager.queueActivity = null;
        persistQueue();
    }

    @Override
    public final void goBack() {
        // Back while any row is in drag mode only ends the drag and keeps the screen open; the
        // early return also skips the timer cleanup below.
        for (Track track : (ArrayList<Track>) playbackManager.displayItems) {
            if (track.isDrag()) {
                onDragEnd();
                return;
            }
        }
        super.goBack();
        // After the screen leaves, any countdown timer still held by the adapter is cancelled and
        // dropped.
        if (queueAdapter.countdownTimer != null) {
            queueAdapter.countdownTimer.cancel();
            queueAdapter.countdownTimer = null;
        }
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        onListChanged((java.util.ArrayList) artists);
    }

    @Override
    public void onTrackSelected(net.welretro.android.struct.Track track) {
        onTrackAdded(track);
    }

    @Override
    public void onTrackDeselected(net.welretro.android.struct.Track track) {
        onRemoveTrack(track);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        onAddToQueue(track);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        onAction(action);
    }

    /** The last fully visible row of the queue list, kept by its scroll listener for paging. */
    public int selectedPosition;
}
