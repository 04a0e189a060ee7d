/*
 * Runs the app's audio playback as an Android service around the ExoPlayer held by the
 * PlaybackQueueManager singleton. Each start goes through startPlayback, which on a fresh start
 * seeks that player to the saved queue index and position, then wires a media session with a queue
 * navigator and decides between asking for notification permission, posting the notification or
 * just applying playWhenReady. Activities and the bottom player share the singleton's flags
 * (isSeeking, isPrepared, isLoading), and the service reads them to tell a fresh start from a
 * repeat. onCreate must run first because it creates the media session that startPlayback and
 * setPlaybackState use. onDestroy releases the players, notification and session and sets
 * isSeeking and isLoading so the next start rebuilds everything.
 */
package net.welretro.android.player.service;

import app.collection.CollectionFragment;
import app.collection.CollectionDetailFragment;

import app.brilavio.fragments.PlayerEventListener;

import app.callbacks.AppUtils;

import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;

import app.player.PlayerMediaSessionCallback;

import app.player2.PlatformCompat;
import app.player2.PlaybackManager;
import app.player2.QueueBuilder;
import app.player2.ServiceBinder;
import app.player2.ServiceHolder;
import app.player2.ServicePlayerListener;

import app.ui2.FragmentNav;

import app.database.PlayerHolder;
import app.database.TrackLoader;

import app.dialogs.MediaInfoLoader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.follow.callback.ArtistTrackActions;

import java.util.ArrayList;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

import app.engine.ChannelCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.Util;

import app.session.SessionConnector;

import app.shared.PreferenceStore;

import app.channels.ChannelFactory;

import player.prefs.TrackPrefs;

/**
 * Each onStartCommand calls startPlayback. START_STICKY lets the system recreate the service,
 * which then runs the same path again.
 */
public class AudioPlayerService extends Service {

    /**
     * The queue singleton is shared by the whole process, so values written here are seen by
     * activities and by a later service instance.
     */
    public final PlaybackQueueManager playerState = PlaybackQueueManager.getInstance();
    /**
     * Wraps this instance; onBind hands the same binder to every client.
     */
    public final ServiceBinder binder = new ServiceBinder(this);
    /**
     * Created in onCreate and nulled in onDestroy; setPlaybackState and startPlayback dereference
     * it without a null check, so they need onCreate to have run.
     */
    public MediaSessionCompat mediaSession;
    /**
     * Created lazily in startPlayback once a player exists. Its null test keeps the session
     * callback and queue navigator from being wired twice.
     */
    public SessionConnector mediaController;
    /**
     * Built once by setupNotification; null means it has not been built yet or onDestroy has
     * dropped it.
     */
    public PlayerNotificationManager playerNotification;
    public PlayerHolder sessionConfig;
    /**
     * Set to this in onCreate and used as the context for the PendingIntent, the TrackLoader and
     * the notification metadata.
     */
    public AudioPlayerService serviceInstance;
    public boolean foregroundStarted = false;

    // The older playback classes (app.playback) read these: the player2 controller, the
    // secondary player, the metadata loader and the load-error toast flag.
    public static final int START_INDEX = 0;
    /**
     * Read by isValidIndex and resumePlayback, which work on the controller's own playlist and
     * player rather than on playerState.
     */
    public final PlaybackManager playbackController = PlaybackManager.getInstance();
    public ExoPlayer nextPlayer;
    public MediaInfoLoader storageManager;
    public boolean trackChanging;


    /**
     * isLiked is the state before the tap: true sends an unlike and false sends a like. Offline
     * and brilavio tracks are left unchanged.
     */
    public static void updateLikeStatus(final AudioPlayerService service, boolean isLiked, Track track) {
        if (!track.isOnline() || track.isBrilavio()) return;

        if (isLiked) {
            ArtistTrackActions.dislikeTrack(BottomPlayer.getInstance().activity, track);
            track.setLikeUpdated(true);
            track.setVisuallyLiked(false);

        } else {
            ArtistTrackActions.likeTrack(BottomPlayer.getInstance().activity, track);
            track.setLikeUpdated(true);
            track.setVisuallyLiked(true);
        }

        // Null until setupNotification has run, or after onDestroy.
        if (service.playerNotification != null) {
            service.playerNotification.invalidate();
        }

        if (service.playerState.playerActivity != null) {
            final PlayerActivity playerActivity = service.playerState.playerActivity;
            AppUtils.updateLikeIcon(playerActivity.activity, playerActivity.repeatButton, track.isLiked());
        }
    }

    /**
     * Closes the player screen before leaving the foreground; true removes the foreground
     * notification. Any exception is swallowed, so callers never see a failure.
     */
    public static void stopPlaybackService(final AudioPlayerService service) {
        try {
            PlayerActivity playerActivity = service.playerState.playerActivity;
            if (playerActivity != null) {
                playerActivity.goBack();
            }
            service.stopForeground(true);
            service.stopSelf();
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs in three phases: restoring the queue on a fresh start, wiring the media session once,
     * and then choosing how playback proceeds.
     */
    public final void startPlayback() {
        // A start counts as initial only when all three hold. Example: after onDestroy has set
        // isSeeking true, with the track list loaded and isPrepared false, the queue is restored.
        // A later start finds isSeeking false and skips the restore.
        final boolean isInitialStart = !this.playerState.isPrepared &&
                this.playerState.trackList.getTracks() != null
                && this.playerState.isSeeking;

        if (isInitialStart) {
            final ArrayList tracks = this.playerState.playlist;
            this.playerState.isAutoPlayEnabled = false;
            if (!this.playerState.isPrepared) {
                MyApplication.instance.enabled = true;

                // errorCount starts at the playlist length: 12 tracks gives 12, and an empty list
                // gives 0.
                if (!tracks.isEmpty()) {
                    this.playerState.errorCount = tracks.size();
                } else {
                    this.playerState.errorCount = 0;
                }

                // A player that survived an earlier start is reused; a new one is only built and
                // prepared when none is held.
                if (this.playerState.player == null) {
                    this.playerState.player = PlaybackQueueManager.buildPlayer();
                    this.playerState.player.prepare();
                }

                // A queue still marked as playing is reset, along with the ad config, before
                // seeking so old items do not mix with the restored position.
                if (this.playerState.isPlaying) {
                    this.playerState.resetPlayerQueue();
                    this.playerState.isPlaying = false;
                    this.playerState.adConfig.reset();
                }

                if (this.playerState.player != null) {
                    // -1 means no saved index. Otherwise this jumps to that item at its default
                    // position (C.TIME_UNSET), and the next seek sets the offset within it.
                    if (this.playerState.currentIndex != -1) {
                        this.playerState.player.seekTo(this.playerState.currentIndex, C.TIME_UNSET);
                    }

                    this.playerState.isStopped = false;
                    // With isLoading true, the offset comes from the
                    // "bottomPlayerTrackCurrentDuration" preference, defaulting to 0. Otherwise
                    // lastSeekTime, the in-memory position, is used.
                    final long startPosition = this.playerState.isLoading ?
                            MyApplication.appContext.getSharedPreferences("sharedPref", 0)
                                    .getLong("bottomPlayerTrackCurrentDuration", 0) :
                            this.playerState.lastSeekTime;

                    // 5: seek within the current media item
                    this.playerState.player.seekTo(startPosition);

                    // The PlayerEventListener is created once per player and kept on playerState, so later
                    // starts do not add it again.
                    if (this.playerState.playerListener == null) {
                        this.playerState.playerListener = new PlayerEventListener(this.playerState, 2);
                        this.playerState.player.addListener(this.playerState.playerListener);
                    }

                    this.playerState.player.addAnalyticsListener(new app.player.PlayerEventListener(this.playerState, 2));
                    // Both flags are cleared so a later start does not restore again from
                    // preferences.
                    this.playerState.isRepeating = false;
                    this.playerState.isLoading = false;

                    final PlayerActivity playerActivity = this.playerState.playerActivity;
                    if (playerActivity != null) {
                        // A prepared limitation state shows the limitation and moves playback to
                        // its fallback player on the mini control view. Otherwise the screen shows
                        // the current track and binds the limitation player to the main control
                        // view.
                        if (playerActivity.limitationState.isPrepared) {
                            playerActivity.showLimitation();
                            SimpleExoPlayer fallbackPlayer = playerActivity.limitationState.fallbackPlayer;
                            if (fallbackPlayer != null) {
                                fallbackPlayer.setPlayWhenReady(true);
                                playerActivity.miniPlayerControlView.setPlayer(fallbackPlayer);
                            }
                        } else {
                            playerActivity.updateTrackUi(playerActivity
                                    .limitationState.getTrackAtCurrentIndex());
                            if (playerActivity.limitationState.player != null) {
                                playerActivity.playerControlView.setPlayer(playerActivity
                                        .limitationState.player);
                            }
                        }
                    }
                    // These run only after the seek, so loading more tracks and setting up the
                    // bottom player see the restored position.
                    this.playerState.loadMoreIfNeeded();
                    this.playerState.adProvider.setup();
                }
            } else {
                if (this.playerState.fallbackPlayer != null) {
                    this.playerState.fallbackPlayer.setPlayWhenReady(true);
                }
            }
            // Cleared so repeated start commands skip the restore until onDestroy sets the flag
            // again.
            this.playerState.isSeeking = false;
        }

        // Runs once per service life, because onDestroy nulls mediaController.
        if (this.mediaController == null && this.playerState.player != null) {
            this.mediaController = new SessionConnector(this.mediaSession);
            this.mediaController.setPlayer(this.playerState.player);
            final PlayerMediaSessionCallback sessionCallback = new PlayerMediaSessionCallback();
            sessionCallback.player = this.playerState.player;
            // The callback holds the same player, so transport commands from the session act on
            // it.
            this.mediaSession.setCallback(sessionCallback, null);
            // Uses PlaybackStateCompat's STATE_PLAYING (3) or STATE_PAUSED (2), matching whether
            // the player is playing at this moment.
            this.setPlaybackState(this.playerState.player.isPlaying() ? 3 : 2);
            final SessionConnector controller = this.mediaController;
            // queueAdapter is created right here, so it can never equal the stored navigator. Any
            // earlier navigator is taken out of commandReceivers and the new one is added at most
            // once.
            final QueueBuilder queueAdapter = new QueueBuilder(this, this.mediaSession);
            if (controller.queueNavigator != queueAdapter) {
                if (controller.queueNavigator != null) {
                    controller.commandReceivers.remove(controller.queueNavigator);
                }
                controller.queueNavigator = queueAdapter;
                if (!controller.commandReceivers.contains(queueAdapter)) {
                    controller.commandReceivers.add(queueAdapter);
                }
            }
        }

        if (this.playerState.player != null) {
            final PlayerActivity playerActivity = this.playerState.playerActivity;
            if (playerActivity != null) {
                // With a player screen open, notification permission is requested and the
                // ServicePlayerListener takes over. The return skips the paths below.
                AppUtils.requestNotificationPermission(playerActivity, new ServicePlayerListener(this));
                return;
            }
            // Without a player screen, the notification is built only when both flags are set.
            // Otherwise playWhenReady is just set from isMuted.
            if (this.playerState.isHeaderVisible && this.playerState.isRepeatOne) {
                this.setupNotification();
                return;
            }
            this.playerState.player.setPlayWhenReady(this.playerState.isMuted);
        }
    }


    /**
     * Applies playWhenReady on every call, but builds the notification manager only once. Below
     * Android O no channel exists, so channelId stays "".
     */
    public final void setupNotification() {
        this.playerState.player.setPlayWhenReady(this.playerState.isMuted);
        if (this.playerNotification == null) {
            String channelId = "";


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Holds the service's monitor while the channel is registered.
                synchronized (this) {
                    final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    channelId = "play back channel";
                    ChannelCompat.prepare();
                    final NotificationChannel channel = ChannelFactory.createPlaybackChannel();
                    // Without a NotificationManager the service stops itself, but the method still
                    // goes on to build the notification.
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                    } else {
                        stopSelf();
                    }
                }
            }

            // Collects the service context, a TrackLoader and the queue singleton, which are
            // passed with the ServiceHolder and listener into PlayerNotificationManager.
            final PreferenceStore metadata = new PreferenceStore(0);
            metadata.mode = 0;
            metadata.context = this.serviceInstance;
            metadata.target = new TrackLoader(this.serviceInstance);
            metadata.manager = PlaybackQueueManager.getInstance();
            var listener = new ServicePlayerListener(this);
            var descriptionAdapter = new ServiceHolder(this);
            // Registers a channel under channelId, named from the player_channel_name string.
            if (Util.SDK_INT >= Build.VERSION_CODES.O) {
                var manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                ChannelCompat.prepare();
                var channel = ChannelCompat.create(channelId, getString(R.string.player_channel_name));
                manager.createNotificationChannel(channel);
            }
            // Notification id 1 is the one startForeground already posted in onCreate.
            playerNotification = new PlayerNotificationManager(this, channelId, 1, metadata, descriptionAdapter, listener);

            // Each setter redraws the notification only when its value actually changes.
            var pn = playerNotification;
            // Hides the previous and next buttons in the notification.
            pn.setUsePreviousAction(false);
            pn.setUseNextAction(false);
            pn.setSmallIcon(R.drawable.player_notification_icon);
            pn.setColor(getResources().getColor(R.color.player_notification_color));
            pn.setColorized(true);

            // Binds the notification to the shared player so it reflects and controls that player.
            playerNotification.setPlayer(playerState.player);

            // Links the notification to the session, so system media controls drive the same
            // session.
            pn.setMediaSessionToken(mediaSession.getSessionToken());
        }
    }

    /**
     * Position is always reported as 0 at speed 1.0, stamped with the current elapsed time. -1
     * means no active queue item.
     */
    public final void setPlaybackState(final int status) {
        final long timestamp = SystemClock.elapsedRealtime();
        final PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setState(status, 0, 1.0f, timestamp)
                .setActions(822L)
                .setActiveQueueItemId(-1L)
                .build();
        this.mediaSession.setPlaybackState(state);
    }


    /** Starts the player again, as a state-4 listener does once the queue has ended. */
    public final void initPlayer() {
        startPlayback();
    }

    /** True when index is a position in the controller's playlist. */
    public final boolean isValidIndex(int index) {
        // A null track list gives false. With 5 tracks, indices 0 to 4 are valid and 5 is not.
        java.util.List<Track> tracks = playbackController.playlist.getTracks();
        return tracks != null && index >= 0 && index < tracks.size();
    }

    /** Prepares the controller's player again and plays on from where the load failed. */
    public final void resumePlayback() {
        // Does nothing when the controller holds no player.
        ExoPlayer player = playbackController.exoPlayer;
        if (player != null) {
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        // sessionConfig starts with an empty title and artist and no artwork, tied to this service
        // and a new TrackLoader.
        super.onCreate();
        serviceInstance = this;

        sessionConfig = new PlayerHolder();
        sessionConfig.mediaTitle = "";
        sessionConfig.mediaArtist = "";
        sessionConfig.mediaArtwork = null;
        sessionConfig.service = this;
        sessionConfig.trackLoader = new TrackLoader(this);

        final int sdkVersion = Build.VERSION.SDK_INT;
        // On Android O and later, the service must post a notification right away to run in the
        // foreground. Tapping it opens SplashScreenActivity.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            final Intent notificationIntent = new Intent(MyApplication.appContext, SplashScreenActivity.class);
            // FLAG_IMMUTABLE stops receivers from altering the intent; FLAG_UPDATE_CURRENT
            // refreshes an existing PendingIntent instead of making another.
            final int pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            final PendingIntent pendingIntent = PendingIntent.getActivity(serviceInstance, 0, notificationIntent, pendingFlags);

            var channel = ChannelFactory.createServiceChannel();
            ChannelFactory.configure(channel);

            NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mManager.createNotificationChannel(channel);
            String CHANNEL_ID = "my_channel_01";

            var builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setContentTitle("welretro is running");
            builder.setContentText("tap for more information");
            builder.setSmallIcon(R.drawable.player_notification_icon);
            builder.setContentIntent(pendingIntent);
            builder.setVisibility(1);

            final Notification notification = builder.build();
            // API 29 and later go through the PlatformCompat helper; older versions call
            // startForeground directly. Both use notification id 1.
            if (sdkVersion >= 29) {
                PlatformCompat.startForegroundCompat(this, 1, notification);
            } else {
                startForeground(1, notification);
            }
        }

        // The session is created only once and kept across starts until onDestroy releases it.
        if (this.mediaSession == null) {
            this.mediaSession = new MediaSessionCompat(this, this.getPackageName());
            this.mediaSession.setFlags(3);
        }

        if (!mediaSession.isActive()) {
            mediaSession.setActive(true);
        }
        // Reports paused until startPlayback sets the player's real state.
        this.setPlaybackState(2);

        // The shared state keeps a ServiceHolder bound to this instance.
        playerState.queueAdapter = new ServiceHolder(this);
    }


    @Override
    public final void onDestroy() {
        // isLoading is set first, so the next startPlayback restores the position from preferences
        // and the bottom-player test below can pass.
        this.playerState.isLoading = true;
        this.playerState.clearPlaybackState();
        this.playerState.clearPlaylist();

        // Saved playback preferences are cleared only when shouldResume is set.
        if (this.playerState.shouldResume) {
            TrackPrefs.clearPlaybackState();
        }

        this.playerState.pinnedIndex = 0;

        // The play icon of a collection screen at the top of the active tab is reset to a fixed
        // drawable, since playback is ending.
        final FragmentActivity mainActivity = MyApplication.instance.mainActivity;
        if (mainActivity != null) {
            final FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                final Fragment activeTab = FragmentNav.findActiveTab(fragmentManager);
                final Fragment lastChild = FragmentNav.findLastChildFragment(activeTab);
                if (lastChild != null) {
                    if (lastChild instanceof CollectionFragment) {
                        final CollectionFragment fragment = (CollectionFragment) lastChild;
                        fragment.playIcon.setImageDrawable(
                                fragment.activity.getResources()
                                        .getDrawable(2131231040));
                    } else if (lastChild instanceof CollectionDetailFragment) {
                        final CollectionDetailFragment detailFragment = (CollectionDetailFragment) lastChild;
                        final PreferenceStore actionsController = detailFragment.actionsController;
                        ((ImageView) actionsController.playIcon).setImageDrawable(
                                ((FragmentActivity) actionsController.activity).getResources()
                                        .getDrawable(2131231040));
                    }
                }
            }
        }


        // The bottom player is torn down only while it still holds an activity, and either the
        // service is reported running or isLoading is still true.
        if (this.playerState.adProvider != null &&
                this.playerState.adProvider.activity != null &&
                (PlaybackQueueManager.isServiceRunning() || this.playerState.isLoading)) {
            this.playerState.adProvider.refreshFragmentAd();
            this.playerState.adProvider.findViews();
            this.playerState.adProvider.setControlsVisible(false);
            final BottomPlayer bottomPlayer = this.playerState.adProvider;
            if (bottomPlayer.handler != null) {
                // The pending runnable is removed before the handler is dropped, so it cannot fire
                // later against the detached views.
                bottomPlayer.handler.removeCallbacks(bottomPlayer.pendingRunnable);
                bottomPlayer.handler = null;
            }
            this.playerState.adProvider.activity = null;
            this.playerState.isLoading = false;
        }

        // The queue screen, base activity and player screen are closed, since none can work
        // without the service.
        if (AppUtils.isActivityAlive(this.playerState.queueActivity)) {
            this.playerState.queueActivity.finish();
        }

        if (this.playerState.baseActivity != null && !this.playerState.baseActivity.isDestroyed()) {
            this.playerState.baseActivity.finish();
        }

        if (this.playerState.playerActivity != null) {
            this.playerState.playerActivity.goBack();
        }

        // Makes the next startPlayback treat its start as initial and restore the queue.
        this.playerState.isSeeking = true;

        // Stops output and removes every queued item before release, then drops the reference and
        // its listener so startPlayback builds a new player and attaches a new listener to it.
        if (this.playerState.player != null) {
            this.playerState.player.setPlayWhenReady(false);
            this.playerState.player.removeMediaItems(0, Integer.MAX_VALUE);
            this.playerState.player.release();
            this.playerState.player = null;
            this.playerState.playerListener = null;
        }

        // Releasing the fallback player also clears isPrepared and trackItems, so a fresh start is
        // not blocked by a stale prepared state.
        if (this.playerState.fallbackPlayer != null) {
            this.playerState.fallbackPlayer.release();
            this.playerState.fallbackPlayer = null;
            this.playerState.isPrepared = false;
            this.playerState.trackItems = null;
        }


        // The notification is detached from the player before the player reference is dropped.
        if (this.playerNotification != null) {
            this.playerNotification.setPlayer(null);
            this.playerNotification = null;
        }

        if (this.mediaController != null) {
            this.mediaController.setPlayer(null);
            this.mediaController = null;
        }

        // The session is deactivated and its callback cleared before release, so no transport
        // command reaches the released player.
        if (this.mediaSession != null) {
            this.mediaSession.setActive(false);
            this.mediaSession.setCallback(null, null);
            this.mediaSession.release();
            this.mediaSession = null;
        }
        super.onDestroy();
    }


    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Every start command, including a sticky restart with a null intent, goes through
        // startPlayback. The intent itself is not read.
        this.startPlayback();
        return Service.START_STICKY;
    }

    @Override
    public final void onTaskRemoved(final Intent rootIntent) {
        // Swiping the task away clears the playlist. Below Android O the service stops; from O on
        // it only leaves the foreground and keeps running.
        MyApplication.instance.counter = 0;
        this.playerState.clearPlaylist();
        if (Util.SDK_INT < Build.VERSION_CODES.O) {
            this.stopSelf();
        } else {
            this.stopForeground(true);
        }
        super.onTaskRemoved(rootIntent);
    }
}
