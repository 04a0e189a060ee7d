/*
 * Receives ExoPlayer listener callbacks for one owner object and runs only that owner's handling,
 * which is chosen once by the kind given to the constructor. Each overridden callback switches on
 * kind, casts owner to the matching class and reads or writes that owner's fields directly, so
 * those fields must be set up before the player starts sending events. The playback queue path
 * does the most work. A position discontinuity stores the previous window index, and the next
 * media item transition reads it to decide whether queued tracks must be moved. State changes
 * start or stop a repeating timer that this listener keeps.
 */
package app.brilavio.fragments;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.player.AdsPlaybackController;
import app.callback.ResponseHandler;
import app.dialogs.ReelAdCoverClickListener;
import app.dialogs.ReelsCloseClickListener;
import app.playback.AdToastTimer;
import app.playback.PlaybackQueueManager;
import runnables.PlayingStateRunnable;
import app.data.util.AppDataUtils;
import app.files.StorageUtils;
import tasks.ProgressTask;
import app.callbacks.AppUtils;

import io.sentry.Sentry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.welretro.android.R;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.ExoPlayerRecyclerView;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.ReelAdvertiseData;
import net.welretro.android.struct.ReelAdvertiseFinalPage;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.entities.Setting;
import net.welretro.android.webservice.ApiClient;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Player listener shared by several owners; {@code kind} selects whose handling runs:
 * 0 brilavio fragment, 1 reel list, 2 playback queue, 3 reels screen, 4 share screen,
 * any other kind posts an update message to the owner's handler.
 */
public final class PlayerEventListener implements Player.Listener {

    /**
     * Fixed at construction. It selects which branch of every callback runs, and so which class
     * owner is cast to. A kind paired with an owner of another class throws ClassCastException on
     * the first event whose branch casts it.
     */
    public final int kind;
    /**
     * Its runtime class must match kind: BaseBrilavioFragment for 0, ExoPlayerRecyclerView for 1,
     * PlaybackQueueManager for 2, ReelsActivity for 3, ShareBrilavioActivity for 4, and a Handler
     * for any other value.
     */
    public final Object owner;

    /**
     * Runs the queue owner's playbackStateHolder task. It lives in this listener so that a later
     * state change can cancel it. Only the queue branch (kind 2) of onPlaybackStateChanged creates
     * or cancels it.
     */
    private Timer playbackStateTimer;

    /* ================= CONSTRUCTOR ================= */

    public PlayerEventListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /* ================= CALLBACKS WITH BEHAVIOUR ================= */

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Only the reel list (1) and the playback queue (2) react to a transition; kinds 0, 3 and
        // 4 land in empty cases.
        switch (kind) {

            // The reel list resets its per-item progress state, restarts the progress task for the
            // newly current reel and requests that reel's data.
            case 1:
                ExoPlayerRecyclerView ex = ((ExoPlayerRecyclerView) owner);
                // The progress counter and the time bar start from zero for each new item, and
                // released is cleared again.
                ex.progressTicks = 0;
                ex.timeBar.setPosition(0);
                ex.released = false;
                // The position text is refreshed only when a player exists. updatePositionText is
                // static and takes the list as its first argument.
                if (ex.player != null) {
                    ExoPlayerRecyclerView.updatePositionText(ex, ex.player.getCurrentPosition());
                }

                SimpleExoPlayer p = ex.player;
                // reels is indexed by playPosition, so playPosition must already point at the new
                // item and lie inside the list, or get throws.
                Reel reel = ex.reels.get(ex.playPosition);

                Setting setting = AppDataUtils.getSetting();

                // The view-request time and its on/off flag are read from the settings again on
                // every transition, so a settings change takes effect at the next item.
                ex.viewRequestTime = setting.getReelsViewRequestTime();
                ex.viewRequestEnabled = setting.isReelsViewRequestStatus();
                // Any pending post of the previous ProgressTask is removed before the handler is
                // dropped. Without this, the old task still queued on it would run for the old
                // reel alongside the new one.
                if(ex.progressHandler != null){
                    ex.progressHandler.removeCallbacks(ex.progressRunnable);
                    ex.progressHandler = null;
                }

                // new Handler() binds to the calling thread's Looper, so this callback must run on
                // a thread that has one. Because the block above nulls the field, a new handler is
                // made on every transition.
                if (ex.progressHandler == null) ex.progressHandler = new Handler();
                // The new task holds the list, the player and the current reel, and first runs
                // after 1 ms on the handler.
                ex.progressRunnable = new ProgressTask(ex, p, reel);
                ex.progressHandler.postDelayed(ex.progressRunnable, 1);
                // Data for the reel is requested once per transition, after its progress task has
                // been scheduled.
                ExoPlayerRecyclerView.requestReelData(ex, ex.reels.get(ex.playPosition));

                break;

            case 2:
                // Transition Playback States
                PlaybackQueueManager m = (PlaybackQueueManager) owner;
                // The player's current window index becomes currentIndex. Queued tracks are then
                // removed or moved so that playlist and the player's media items stay in the same
                // order. After that the display list is rebuilt and the queue listener is told. A
                // track that differs from the last one handled has its file checked and its ads
                // started.
                int z = m.player.getCurrentWindowIndex();
                // Auto-play and loading are cleared before the early returns below, so they are
                // reset even when the method stops there.
                m.isAutoPlayEnabled = false;
                m.isLoading = false;
                if (m.player == null) return;
                // A window index at or past the end of playlist cannot be mapped to a track, so
                // the method stops here.
                if (z >= m.playlist.size()) return;

                m.currentIndex = z;

                // This track is captured before any removal below shifts the indices. The
                // duplicate and file checks at the end use it.
                Track currentTrack = m.getTrackAtCurrentIndex();
                ArrayList<Track> playlist = m.playlist;

                // When the current track is not in the queue but exists in the main playlist, the
                // first item is dropped from both the player and playlist. currentIndex then steps
                // back by one so it keeps pointing at the same track; for example, 3 becomes 2
                // after item 0 is removed.
                if (!m.getCurrentTrack().isInQueue() && m.getCurrentTrack().isTrackExistInMainPlaylistTracks()) {
                    m.player.removeMediaItems(0, 1);
                    playlist.remove(0);
                    m.currentIndex = m.currentIndex - 1;
                }

                // m.currentTrack still holds the track that was current at the previous
                // transition. If that was a queued track, it is removed from both lists at its own
                // index. currentIndex is then read again from the player because the removal can
                // shift it.
                if (m.currentTrack != null && m.currentTrack.isInQueue()) {
                    int indexOfCurrentTrack = m.playlist.indexOf(m.currentTrack);
                    // indexOf gives -1 when that track is no longer in playlist; nothing is
                    // removed then.
                    if (indexOfCurrentTrack != -1) {
                        if (m.player != null) {
                            m.player.removeMediaItems(indexOfCurrentTrack, indexOfCurrentTrack + 1);
                            m.playlist.remove(indexOfCurrentTrack);
                        }
                    }

                    m.currentIndex = m.player.getCurrentWindowIndex();
                }

                // While syncing, removeQueuedTrack gets lastPlayedIndex as its first argument;
                // otherwise it gets 0. Either way it also gets the track at the current index.
                if (m.isSyncing) {
                    m.removeQueuedTrack(m.lastPlayedIndex, m.getTrackAtCurrentIndex());
                } else {
                    m.removeQueuedTrack(0, m.getTrackAtCurrentIndex());
                }
                // The next transition uses this value as the previous track in the queued-track
                // removal above.
                m.currentTrack = m.getTrackAtCurrentIndex();
                // indexChanged is true when the new index is below the index that
                // onPositionDiscontinuity stored, or when isDirty is set. Example: savedPosition 5
                // with currentIndex 4 gives true, while currentIndex 6 gives false unless isDirty
                // is set.
                boolean indexChanged = (m.currentIndex < m.savedPosition) || m.isDirty;
                // The queue screen's cover colour is updated only while that activity is alive.
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                if (AppUtils.isActivityAlive(m.queueActivity)) {

                    QueueListActivity queueListActivity = m.queueActivity;
                    Track track = queueListActivity.playbackManager.getTrackAtCurrentIndex();
                    if (track != null) {
                        queueListActivity.coverImage.setBackgroundColor(
                                Color.parseColor(track.getBackgroundColor()));
                    }

                }
                // All queued tracks move as one block to just after the current track's place in
                // the display list. Their old media items leave the player, they leave playlist
                // and are put back at insertIndex, and new media items built from copies are
                // inserted at that same index.
                if (indexChanged) {
                    if (!m.queuedTracks.isEmpty()) {

                        ArrayList<Track> displayTracks = m.getTrackListItems();
                        Track currentVisibleTrack = (Track) m.playlist.get(m.player.getCurrentWindowIndex());
                        // insertIndex is one past the current track in the display list. If the
                        // track is missing there, indexOf gives -1 and insertIndex becomes 0.
                        int insertIndex = displayTracks.indexOf(currentVisibleTrack) + 1;
                        int existingQueuedIndex = m.indexOfQueuedTrack();
                        // The removal spans queuedTracks.size() items starting at
                        // existingQueuedIndex, so the queued tracks must sit together there in the
                        // player. Example: index 4 with three queued tracks removes items 4, 5 and
                        // 6.
                        if (existingQueuedIndex != -1 && m.player != null)
                            m.player.removeMediaItems(existingQueuedIndex,
                                    existingQueuedIndex + m.queuedTracks.size());

                        // removeAll drops every element equal to a queued track, wherever it is.
                        // addAll then puts the whole queue back as one block at insertIndex.
                        m.playlist.removeAll(m.queuedTracks);
                        m.playlist.addAll(insertIndex, m.queuedTracks);

                        ArrayList<MediaItem> mediaItems = new ArrayList<>();
                        // Each media item is built from a copy of the queued track, using that
                        // copy's resolved URI and its id as a string.
                        for (Track qTrack : (ArrayList<Track>) m.queuedTracks) {
                            Track mediaTrackCopy = PlaybackQueueManager.copyTrack(qTrack);
                            mediaItems.add(PlaybackQueueManager.buildMediaItem(m.resolveUri(mediaTrackCopy),
                                    String.valueOf(mediaTrackCopy.getId()), mediaTrackCopy));
                        }
                        // currentIndex is read again because inserting before the current item
                        // moves the player's current window.
                        m.insertMediaItems(insertIndex, mediaItems);
                        m.currentIndex = m.player.getCurrentWindowIndex();
                    }

                } else if (m.isSyncing) {

                    // While syncing with no index change, the current track moves to where the
                    // queued block starts in playlist. In the player, the items between that point
                    // and the current item are moved to after it instead, so the player's current
                    // item itself is never removed.
                    int queuedIndex = m.indexOfQueuedTrack();

                    // Nothing moves when the queued block already starts at the current index.
                    if (queuedIndex != m.currentIndex) {

                        int current = m.currentIndex;

                        Track movedTrack = (Track) m.playlist.get(current);
                        m.playlist.remove(current);
                        m.playlist.add(m.indexOfQueuedTrack(), movedTrack);

                        ArrayList<MediaItem> list = new ArrayList<>();

                        // Items are removed from the highest index down so that lower indices stay
                        // valid, and the loop bound is evaluated again on each pass. Example:
                        // current 5 and queued index 2 remove items 4, 3 and 2. The current item
                        // is then at 2, and after the reverse the removed items go back in their
                        // original order at 3, 4 and 5.
                        for (int i = current - 1; i >= m.indexOfQueuedTrack(); i--) {
                            list.add(m.player.getMediaItemAt(i));
                            m.player.removeMediaItems(i, i + 1);
                        }
                        Collections.reverse(list);

                        if (!list.isEmpty()) {
                            m.player.addMediaItems(m.player.getCurrentWindowIndex() + 1, list);
                        }
                        m.currentIndex = m.player.getCurrentWindowIndex();
                    }
                }
                // After either branch the display list is rebuilt and the syncing and dirty flags
                // are cleared, so they only affect this one transition.
                m.rebuildDisplayList();
                m.isSyncing = false;
                m.isDirty = false;

                // The queue listener is told on every transition that passes the range check,
                // before the duplicate checks below can return.
                if (m.queueListener != null) m.queueListener.onQueueChanged();

                // An online track is skipped when its id equals seekCount, and an offline one when
                // its path equals lastError. So the file and ad handling below runs once for a
                // track even if several transitions report it in a row.
                if (currentTrack.isOnline()) {
                    if (currentTrack.getId() == m.seekCount) return;
                    m.seekCount = currentTrack.getId();
                } else {
                    if (currentTrack.getPath().equals(m.lastError)) return;
                    m.lastError = currentTrack.getPath();
                }

                // The rest runs only while isPrepared is false. lastSeekTime is zeroed and the ad
                // provider is reset before the current track is checked.
                if (!m.isPrepared) {
                    m.lastSeekTime = 0L;
                    m.adProvider.reset();
                    if (currentTrack.isOnline()) {
                        // For an online track, a downloaded path that names a missing file shows a
                        // toast and stops the service. A null path goes on to the next check.
                        String trackPath = currentTrack.getDownloadedTrackPath();
                        if (trackPath != null && !new File(trackPath).exists()) {
                            Toast.makeText(MyApplication.appContext,
                                    AppUtils.getLocalizedString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                            m.stopPlaybackService(true);
                        } else if (AppUtils.currentTimeSeconds() >= 50) {
                            // On this path the player screen shows the track, more tracks may be
                            // loaded, errorCount may be reset, and ads start.
                            if (m.playerActivity != null) {
                                m.playerActivity.updateTrackUi(currentTrack);
                            }
                            m.loadMoreIfNeeded();
                            // errorCount is reset to the playlist size only when repeating, when
                            // it is non-zero and when fewer than two positions separate it from
                            // currentIndex. Example: errorCount 10, currentIndex 9 and size 12
                            // give 1, below 2, so errorCount becomes 12.
                            if (m.errorCount - m.currentIndex < 2 &&
                                    m.errorCount != 0 && m.isRepeating) {
                                m.errorCount = m.playlist.size();
                            }

                            m.adProvider.start();

                        } else {
                            // Otherwise two toasts are shown in turn and the playback service is
                            // stopped.
                            Toast.makeText(MyApplication.appContext,
                                    MyApplication.appContext.getString(R.string.error_1),
                                    Toast.LENGTH_LONG).show();

                            Toast.makeText(MyApplication.appContext,
                                    AppUtils.getLocalizedString(R.string.file_not_found),
                                    Toast.LENGTH_SHORT).show();
                            m.stopPlaybackService(true);
                        }

                    } else {
                        // An offline track plays from its path. A missing file shows a toast and
                        // stops the service; otherwise the player screen is updated and ads start.
                        String mediaPath = currentTrack.getPath();

                        if (!new File(mediaPath).exists()) {
                            Toast.makeText(MyApplication.appContext,
                                    AppUtils.getLocalizedString(R.string.file_not_found),
                                    Toast.LENGTH_SHORT).show();
                            m.stopPlaybackService(true);
                        } else {
                            if (m.playerActivity != null) {
                                m.playerActivity.updateTrackUi(currentTrack);
                            }

                            m.adProvider.start();
                        }
                    }

                    // Runs on every path through the isPrepared block, including those that
                    // stopped the service.
                    m.adConfig.onTrackChanged();
                }

                break;

            case 0:
                // No actions need to be taken currently.
                break;

            case 3:
                break;

            case 4:
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean e) {
        // Only the queue (2) and the share screen (4) react to playing changes.
        switch (kind) {

            case 2:
                PlaybackQueueManager m = (PlaybackQueueManager) owner;
                // The one change that follows a seek back is swallowed: the flag is cleared and
                // nothing is posted.
                if (m.isSeekingBack) {
                    m.isSeekingBack = false;
                    break;
                }
                // The posted state has -1 as its first argument and the player's position, or 0
                // when there is no player.
                m.postPlaybackState(-1, e, (m.player != null) ? m.player.getCurrentPosition() : 0L, false);
                boolean isPlaying = m.player.getPlayWhenReady();
                // 10 ms later a PlayingStateRunnable is posted with getPlayWhenReady. This can
                // differ from the isPlaying value e given to this callback, for example while
                // buffering with play requested. The new Handler binds to the calling thread's
                // Looper.
                new Handler().postDelayed(new PlayingStateRunnable(m, isPlaying, 1), 10);
                break;

            case 1:

                break;

            case 0:
                // No actions need to be taken currently.
                break;

            case 3:
                break;

            case 4:
                // The share screen hides its image view once playback starts. Nothing here shows
                // it again when playback stops.
                if (e) {
                    ((ShareBrilavioActivity) owner).imageView.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only the queue owner handles errors, and only by reporting them. The error is not
        // rethrown or shown, and playback is left as the player put it.
        switch (kind) {

            case 2:
                // Only causes of type InvalidResponseCodeException are passed on, as an Exception
                // whose message joins the response code and headers. Any other error is ignored.
                if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                    // The captured message joins responseCode and the header map's string form;
                    // nothing is added between the code and the word headers.
                    HttpDataSource.InvalidResponseCodeException e = (HttpDataSource.InvalidResponseCodeException) error.getCause();
                    Sentry
                            .captureException(new Exception("responseCode="
                                    + e.responseCode + "headers=" + e.headerFields
                            ));
                }
                break;

            case 1:

                break;

            case 0:
                // No actions need to be taken currently.
                break;

            case 3:
                break;

            case 4:
                break;
        }
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // Kinds 0 to 4 do nothing here; only the default branch reacts.
        switch (kind) {

            case 2:

                break;

            case 1:

                break;

            case 0:
                // No actions need to be taken currently.
                break;

            // Any kind other than 0 to 4 lands here, and its owner must be the Handler that
            // takes the update message.
            default:
                // At most one message 0 is kept pending: it is sent only when none is queued, so a
                // burst of matching events becomes a single update for the handler.
                if (events.containsAny(4, 5, 7, 0, 12, 11, 8, 9, 14)) {
                    Handler component = (Handler) owner;
                    Handler handler = component;

                    if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessage(0);
                    }
                }
                break;

            case 3:

                break;

            case 4:

                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        switch (kind) {

            case 2:
                // The old index is stored only when the index actually changes, and
                // onMediaItemTransition compares it with currentIndex at the next transition.
                if (oldPosition.windowIndex != newPosition.windowIndex) {
                    ((PlaybackQueueManager) owner).savedPosition = oldPosition.windowIndex;
                }
                break;

            case 3:
                // The reels screen binds the advertise for the new window index on every
                // discontinuity, whatever the reason.
                ReelsActivity activity = (ReelsActivity) owner;
                int currentPosition = newPosition.windowIndex;
                int FLAG_NONE = ReelsActivity.FLAG_NONE;

                activity.bindAdvertise(currentPosition);
                break;

            case 1:

                break;

            case 0:
                // No actions need to be taken currently.
                break;

            case 4:
                break;
        }
    }

    @Override
    public void onPlaybackStateChanged(int kind) {

        // Inside this method the parameter kind is the new playback state, while this.kind still
        // picks the owner. So the inner switches test the state, and the outer one tests the
        // field.
        switch (this.kind) {

            case 2:

                PlaybackQueueManager playback = (PlaybackQueueManager) owner;

                switch (kind) {

                    case 1:

                        // State 1 is handled only for an online track whose id equals lastTrack's
                        // id. It then decides whether to load ads again or start those already
                        // held.
                        Track currentTrack = playback.getTrackAtCurrentIndex();
                        if (currentTrack != null && currentTrack.isOnline() && playback.lastTrack != null && currentTrack.getId() == playback.lastTrack.getId()) {

                            AdsPlaybackController adsManager = playback.adConfig;

                            // The controller player's pendingUrl is compared with the stored
                            // advertise type. A null pendingUrl never matches.
                            String playerTargetAdType = adsManager.player.pendingUrl;

                            // Compare the controller's ad type with the stored advertise data
                            if (playerTargetAdType != null && playerTargetAdType.equals(
                                    StorageUtils.getAdvertiseData() != null
                                            ? StorageUtils.getAdvertiseData().getAdvertiseType()
                                            : "")) {
                                // On a match, ads are fetched again only if shouldFetchAds says
                                // so; otherwise playback of the held ads starts. Any mismatch
                                // always loads ads.
                                if (adsManager.shouldFetchAds()) {
                                    adsManager.loadAds(true);
                                } else {
                                    adsManager.startAdsPlayback();
                                }
                            } else {
                                adsManager.loadAds(true);
                            }
                        }

                        break;
                    case 2:
                        // The Timer is kept so it is cancelled with this TimerTask in case 3 or
                        // on the next buffering, and it first runs after 1000 ms and then every
                        // 1000 ms.
                        if (playback.playbackStateHolder != null) playback.playbackStateHolder.cancel();
                        if (playbackStateTimer != null) playbackStateTimer.cancel();
                        // The new AdToastTimer gets true when the owner has no token. The previous
                        // task and timer are cancelled first, so only one of each is running.
                        playback.playbackStateHolder = new AdToastTimer((playback.token == null));
                        playbackStateTimer = new Timer();
                        playbackStateTimer.scheduleAtFixedRate(playback.playbackStateHolder, 1000, 1000);
                        break;
                    case 3:
                        // State 3 hides the header and stops the repeating task and its timer. The
                        // timer field is nulled, so the next state 2 creates a new one.
                        playback.isHeaderVisible = false;
                        TimerTask holder = playback.playbackStateHolder;
                        if (holder != null) {
                            holder.cancel();
                        }
                        if (playbackStateTimer != null) {
                            playbackStateTimer.cancel();
                            playbackStateTimer = null;
                        }
                        break;

                    case 4:

                        // At the last playlist item, seek back to its start and pause
                        if (playback.player.getCurrentWindowIndex() == playback.playlist.size() - 1) {
                            playback.player.seekTo(playback.playlist.size() - 1, 0);
                            playback.player.setPlayWhenReady(false);
                        }
                        break;
                }

                break;

            case 1:

                // For the reel list, state 4 moves on to the next reel, and state 3 shows the
                // player and preloads ahead.
                ExoPlayerRecyclerView exoPlayerRecyclerView = ((ExoPlayerRecyclerView) owner);

                switch (kind) {
                    case 4:
                        // Each of these lines reads playPosition again, so if playNextReel updates
                        // it, the later offsets count from the new position. With playPosition 3
                        // left unchanged, reel 4 plays, reel 5 gets a delayed preload and
                        // preloadReels gets 4.
                        exoPlayerRecyclerView.playNextReel(exoPlayerRecyclerView.playPosition + 1);
                        exoPlayerRecyclerView.scheduleDelayedPreload(exoPlayerRecyclerView.playPosition + 2);
                        exoPlayerRecyclerView.preloadReels(exoPlayerRecyclerView.playPosition + 1);
                        break;
                    case 3:
                        // The duration is read only when a player exists. It goes into
                        // usernameText as whole seconds formatted; for example, 95,400 ms becomes
                        // 95 seconds.
                        if(exoPlayerRecyclerView.player != null) exoPlayerRecyclerView.timeBar.setDuration(exoPlayerRecyclerView.player.getDuration());
                        exoPlayerRecyclerView.released = false;
                        if(exoPlayerRecyclerView.player != null)exoPlayerRecyclerView.usernameText.setText(AppUtils.formatDuration((int) (exoPlayerRecyclerView.player.getDuration() / 1000)));
                        // The player view is added to the container only once. playerAttached
                        // prevents a second addView, which throws IllegalStateException for a view
                        // that already has a parent.
                        if (!exoPlayerRecyclerView.playerAttached) {
                            exoPlayerRecyclerView.controlsContainer.addView(exoPlayerRecyclerView.playerView);
                            exoPlayerRecyclerView.playerAttached = true;
                            exoPlayerRecyclerView.playerView.requestFocus();
                            exoPlayerRecyclerView.playerView.setVisibility(View.VISIBLE);
                            exoPlayerRecyclerView.playerView.setAlpha(1);
                            exoPlayerRecyclerView.coverImage.setVisibility(View.GONE);
                        }

                        // Whether or not the view was just attached, the next reel gets a delayed
                        // preload, and preloadReels is called with the next position.
                        exoPlayerRecyclerView.scheduleDelayedPreload(exoPlayerRecyclerView.playPosition + 1);
                        exoPlayerRecyclerView.preloadReels(exoPlayerRecyclerView.playPosition + 1);

                        break;
                }

                break;

            case 0:

                // For the fragment, state 4 switches the action button to the refresh icon; other
                // states change nothing.
                if (kind == 4) {
                    BaseBrilavioFragment fragment = (BaseBrilavioFragment) owner;
                    fragment.actionButton.setImageResource(R.drawable.icon_btn_refresh);
                }
                break;

            case 3:

                ReelsActivity a = ((ReelsActivity) owner);

                // For the reels screen, state 4 either shows the ad final page, filled from
                // finalPage with click listeners, or hides it and reattaches the player to the
                // current reel.
                if (kind == 4) {
                    if (a.finalPage.shouldShow()) {
                        a.adPage.setVisibility(View.VISIBLE);
                        a.finalPageLayout.setVisibility(View.GONE);

                        List advertises = (List) a.adCache.advertises;
                        // The first cached advertise is handed to the cover click listener. It is
                        // null when the cache is null or empty, or when its first entry is null.
                        ReelAdvertiseData data = advertises != null && !advertises.isEmpty()
                                && ((List) a.adCache.advertises).get(0) != null
                                ? (ReelAdvertiseData) ((List) a.adCache.advertises).get(0) : null;
                        ReelAdvertiseFinalPage fp = a.finalPage;

                        if (fp != null) {
                            a.reelTitle.setText(fp.getContinueText());
                            a.reelCaption.setText(a.finalPage.getTitle());
                            a.reelCounter.setText(a.finalPage.getBtnText());
                            a.topBar.setOnClickListener(new ReelsCloseClickListener(a));
                            a.reelCounter.setOnClickListener(new ReelAdCoverClickListener(a, data));
                        }

                    } else {
                        a.setFinalPageVisible(false);
                        a.reelsRecyclerView.attachPlayerToCurrent(false, true);
                    }

                    // The ad cache is reset after either branch, so the next round starts at count
                    // 0 with a fresh request.
                    a.adCache.count = 0;
                    a.adCache.advertises = null;
                    a.adCache.rendered = false;
                    break;
                }
                if (kind == 3) {
                    SimpleExoPlayer p = a.player;
                    // When the cache is null or empty, data stays null and no view is reported.
                    List advertises = (List) a.adCache.advertises;
                    ReelAdvertiseData data;
                    if (advertises != null && !advertises.isEmpty()) {
                        // The advertise is looked up at the player's current period index, so the
                        // list must be at least that long.
                        data = (ReelAdvertiseData) ((List) a.adCache.advertises).get(p.getCurrentPeriodIndex());
                    } else {
                        data = null;
                    }
                    // An advertise is reported as viewed only if it has not been sent yet and
                    // adsLoaded is false. adsLoaded is set before the request, so later state 3
                    // events skip it.
                    if (data != null && !data.isSentViewReelAdvertise() && !a.adsLoaded) {
                        a.adsLoaded = true;

                        // The view request goes out through enqueueIfOnline, and its result goes
                        // to a ResponseHandler that holds the activity and this advertise.
                        AppUtils.enqueueIfOnline(
                                ApiClient.getApiService().viewReelAdvertise(data.getId()),
                                new ResponseHandler(9, a, data),
                                null
                        );
                    }
                }
                break;

            case 4:
                break;
        }
    }

    /* ================= CALLBACKS WITHOUT BEHAVIOUR ================= */


    /* ================= PER-OWNER EMPTY CALLBACKS ================= */

    private final void onCommandsChangedForFragment(Player.Commands commands) {
    }

    private final void onCommandsChangedForReelList(Player.Commands commands) {
    }

    private final void onCommandsChangedForQueue(Player.Commands commands) {
    }

    private final void onCommandsChangedForReels(Player.Commands commands) {
    }

    private final void onCommandsChangedForShare(Player.Commands commands) {
    }

    private final void onCommandsChangedForNotification(Player.Commands commands) {
    }

    private final void onCueGroupForFragment(List cueGroup) {
    }

    private final void onCueGroupForReelList(List cueGroup) {
    }

    private final void onCueGroupForQueue(List cueGroup) {
    }

    private final void onCueGroupForReels(List cueGroup) {
    }

    private final void onCueGroupForShare(List cueGroup) {
    }

    private final void onCueGroupForNotification(List cueGroup) {
    }

    private final void onCuesForFragment(List cues) {
    }

    private final void onCuesForReelList(List cues) {
    }

    private final void onCuesForQueue(List cues) {
    }

    private final void onCuesForReels(List cues) {
    }

    private final void onCuesForShare(List cues) {
    }

    private final void onCuesForNotification(List cues) {
    }

    private final void onEventsForFragment(Player player, Player.Events events) {
    }

    private final void onEventsForReelList(Player player, Player.Events events) {
    }

    private final void onEventsForQueue(Player player, Player.Events events) {
    }

    private final void onEventsForReels(Player player, Player.Events events) {
    }

    private final void onEventsForShare(Player player, Player.Events events) {
    }

    private final void onLoadingChangedForFragment(boolean enabled) {
    }

    private final void onLoadingChangedForReelList(boolean enabled) {
    }

    private final void onLoadingChangedForQueue(boolean enabled) {
    }

    private final void onLoadingChangedForReels(boolean enabled) {
    }

    private final void onLoadingChangedForShare(boolean enabled) {
    }

    private final void onLoadingChangedForNotification(boolean enabled) {
    }

    private final void onPlayingChangedForFragment(boolean enabled) {
    }

    private final void onPlayingChangedForReelList(boolean enabled) {
    }

    private final void onPlayingChangedForReels(boolean enabled) {
    }

    private final void onPlayingChangedForNotification(boolean enabled) {
    }

    private final void onShuffleChangedForFragment(boolean enabled) {
    }

    private final void onShuffleChangedForReelList(boolean enabled) {
    }

    private final void onShuffleChangedForQueue(boolean enabled) {
    }

    private final void onShuffleChangedForReels(boolean enabled) {
    }

    private final void onShuffleChangedForShare(boolean enabled) {
    }

    private final void onShuffleChangedForNotification(boolean enabled) {
    }

    private final void onSkipSilenceChangedForFragment(boolean enabled) {
    }

    private final void onSkipSilenceChangedForReelList(boolean enabled) {
    }

    private final void onSkipSilenceChangedForQueue(boolean enabled) {
    }

    private final void onSkipSilenceChangedForReels(boolean enabled) {
    }

    private final void onSkipSilenceChangedForShare(boolean enabled) {
    }

    private final void onSkipSilenceChangedForNotification(boolean enabled) {
    }

    private final void onItemTransitionForFragment(MediaItem mediaItem, int reason) {
    }

    private final void onItemTransitionForReels(MediaItem mediaItem, int reason) {
    }

    private final void onItemTransitionForShare(MediaItem mediaItem, int reason) {
    }

    private final void onItemTransitionForNotification(MediaItem mediaItem, int reason) {
    }

    private final void onMediaMetadataChangedForFragment(com.google.android.exoplayer2.MediaMetadata metadata) {
    }

    private final void onMediaMetadataChangedForReelList(com.google.android.exoplayer2.MediaMetadata metadata) {
    }

    private final void onMediaMetadataChangedForQueue(com.google.android.exoplayer2.MediaMetadata metadata) {
    }

    private final void onMediaMetadataChangedForReels(com.google.android.exoplayer2.MediaMetadata metadata) {
    }

    private final void onMediaMetadataChangedForShare(com.google.android.exoplayer2.MediaMetadata metadata) {
    }

    private final void onMediaMetadataChangedForNotification(com.google.android.exoplayer2.MediaMetadata metadata) {
    }

    private final void onMetadataForFragment(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    private final void onMetadataForReelList(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    private final void onMetadataForQueue(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    private final void onMetadataForReels(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    private final void onMetadataForShare(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    private final void onMetadataForNotification(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    private final void onPlayWhenReadyChangedForFragment(int reason, boolean enabled) {
    }

    private final void onPlayWhenReadyChangedForReelList(int reason, boolean enabled) {
    }

    private final void onPlayWhenReadyChangedForQueue(int reason, boolean enabled) {
    }

    private final void onPlayWhenReadyChangedForReels(int reason, boolean enabled) {
    }

    private final void onPlayWhenReadyChangedForShare(int reason, boolean enabled) {
    }

    private final void onPlayWhenReadyChangedForNotification(int reason, boolean enabled) {
    }

    private final void onDeviceVolumeChangedForFragment(int volume, boolean muted) {
    }

    private final void onDeviceVolumeChangedForReelList(int volume, boolean muted) {
    }

    private final void onDeviceVolumeChangedForQueue(int volume, boolean muted) {
    }

    private final void onDeviceVolumeChangedForReels(int volume, boolean muted) {
    }

    private final void onDeviceVolumeChangedForShare(int volume, boolean muted) {
    }

    private final void onDeviceVolumeChangedForNotification(int volume, boolean muted) {
    }

    private final void onParametersChangedForFragment(com.google.android.exoplayer2.PlaybackParameters parameters) {
    }

    private final void onParametersChangedForReelList(com.google.android.exoplayer2.PlaybackParameters parameters) {
    }

    private final void onParametersChangedForQueue(com.google.android.exoplayer2.PlaybackParameters parameters) {
    }

    private final void onParametersChangedForReels(com.google.android.exoplayer2.PlaybackParameters parameters) {
    }

    private final void onParametersChangedForShare(com.google.android.exoplayer2.PlaybackParameters parameters) {
    }

    private final void onParametersChangedForNotification(com.google.android.exoplayer2.PlaybackParameters parameters) {
    }

    private final void onRepeatModeChangedForFragment(int mode) {
    }

    private final void onRepeatModeChangedForReelList(int mode) {
    }

    private final void onRepeatModeChangedForQueue(int mode) {
    }

    private final void onRepeatModeChangedForReels(int mode) {
    }

    private final void onRepeatModeChangedForShare(int mode) {
    }

    private final void onRepeatModeChangedForNotification(int mode) {
    }

    private final void onStateChangedForShare(int state) {
    }

    private final void onStateChangedForNotification(int state) {
    }

    private final void onSuppressionChangedForFragment(int reason) {
    }

    private final void onSuppressionChangedForReelList(int reason) {
    }

    private final void onSuppressionChangedForQueue(int reason) {
    }

    private final void onSuppressionChangedForReels(int reason) {
    }

    private final void onSuppressionChangedForShare(int reason) {
    }

    private final void onSuppressionChangedForNotification(int reason) {
    }

    private final void onAudioSessionChangedForFragment(int sessionId) {
    }

    private final void onAudioSessionChangedForReelList(int sessionId) {
    }

    private final void onAudioSessionChangedForQueue(int sessionId) {
    }

    private final void onAudioSessionChangedForReels(int sessionId) {
    }

    private final void onAudioSessionChangedForShare(int sessionId) {
    }

    private final void onAudioSessionChangedForNotification(int sessionId) {
    }

    private final void onErrorForFragment(ExoPlaybackException error) {
    }

    private final void onErrorForReelList(ExoPlaybackException error) {
    }

    private final void onErrorForReels(ExoPlaybackException error) {
    }

    private final void onErrorForShare(ExoPlaybackException error) {
    }

    private final void onErrorForNotification(ExoPlaybackException error) {
    }

    private final void onErrorChangedForFragment(ExoPlaybackException error) {
    }

    private final void onErrorChangedForReelList(ExoPlaybackException error) {
    }

    private final void onErrorChangedForQueue(ExoPlaybackException error) {
    }

    private final void onErrorChangedForReels(ExoPlaybackException error) {
    }

    private final void onErrorChangedForShare(ExoPlaybackException error) {
    }

    private final void onErrorChangedForNotification(ExoPlaybackException error) {
    }

    private final void onPositionDiscontinuityForFragment(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private final void onPositionDiscontinuityForReelList(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private final void onPositionDiscontinuityForShare(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private final void onPositionDiscontinuityForNotification(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private final void onFirstFrameForFragment() {
    }

    private final void onFirstFrameForReelList() {
    }

    private final void onFirstFrameForQueue() {
    }

    private final void onFirstFrameForReels() {
    }

    private final void onFirstFrameForShare() {
    }

    private final void onFirstFrameForNotification() {
    }

    private final void onSurfaceSizeChangedForFragment(int width, int height) {
    }

    private final void onSurfaceSizeChangedForReelList(int width, int height) {
    }

    private final void onSurfaceSizeChangedForQueue(int width, int height) {
    }

    private final void onSurfaceSizeChangedForReels(int width, int height) {
    }

    private final void onSurfaceSizeChangedForShare(int width, int height) {
    }

    private final void onSurfaceSizeChangedForNotification(int width, int height) {
    }

    private final void onTracksChangedForFragment(com.google.android.exoplayer2.source.TrackGroupArray tracks) {
    }

    private final void onTracksChangedForReelList(com.google.android.exoplayer2.source.TrackGroupArray tracks) {
    }

    private final void onTracksChangedForQueue(com.google.android.exoplayer2.source.TrackGroupArray tracks) {
    }

    private final void onTracksChangedForReels(com.google.android.exoplayer2.source.TrackGroupArray tracks) {
    }

    private final void onTracksChangedForShare(com.google.android.exoplayer2.source.TrackGroupArray tracks) {
    }

    private final void onTracksChangedForNotification(com.google.android.exoplayer2.source.TrackGroupArray tracks) {
    }

    private final void onVideoSizeChangedForFragment(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    private final void onVideoSizeChangedForReelList(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    private final void onVideoSizeChangedForQueue(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    private final void onVideoSizeChangedForReels(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    private final void onVideoSizeChangedForShare(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    private final void onVideoSizeChangedForNotification(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    private final void onVolumeChangedForFragment(float volume) {
    }

    private final void onVolumeChangedForReelList(float volume) {
    }

    private final void onVolumeChangedForQueue(float volume) {
    }

    private final void onVolumeChangedForReels(float volume) {
    }

    private final void onVolumeChangedForShare(float volume) {
    }

    private final void onVolumeChangedForNotification(float volume) {
    }

}
