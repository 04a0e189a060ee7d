/*
 * Watches the player passed in for an AdsPlaybackController and its queue manager. When the player
 * becomes ready, it reports the current queue item through listenAdvertise, at most once while
 * adsEnabled stays true. When the player ends, it releases the fallback player, resets ad state,
 * and either closes the player screen or resumes the queue's own playback. A position
 * discontinuity stores the new window index and refreshes the limitation and advertise views.
 * Every other callback does nothing.
 */
package app.player;

import app.callbacks.AppUtils;
import app.playback.PlaybackQueueManager;
import app.callback.ResponseHandler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.video.VideoSize;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

public final class PlayerStateListener implements AnalyticsListener {
    public final AdsPlaybackController owner;
    public final SimpleExoPlayer player;
    public final Track track;

    public PlayerStateListener(AdsPlaybackController owner, SimpleExoPlayer player, Track track) {
        this.owner = owner;
        this.player = player;
        this.track = track;
    }

    @Override
    public void onMediaItemTransition(EventTime eventTime, final MediaItem mediaItem, final int reason) {
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int i) {
    }

    @Override
    public void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean p0) {
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize size) {
    }

    @Override
    public void onRepeatModeChanged(EventTime eventTime, int i) {
    }

    @Override
    public void onShuffleModeChanged(EventTime eventTime, boolean i) {
    }

    @Override
    public void onEvents(Player player, Events events) {
    }

    @Override
    public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    @Override
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    @Override
    public void onVolumeChanged(EventTime eventTime, float volume) {
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        // 3 and 4 are Player.STATE_READY and Player.STATE_ENDED; all other states are ignored.
        if (state != 3) {
            if (state == 4) {
                PlaybackQueueManager controller = owner.player;
                controller.isHeaderVisible = true;
                PlayerActivity playerActivity;
                boolean shouldClosePlayer = false;
                PlaybackQueueManager qController = owner.player;
                if (qController.trackItems != null && !qController.trackItems.isEmpty()) {
                    // shouldClosePlayer comes from the last entry of trackItems, not from the
                    // entry that just played. A null or empty list leaves it false.
                    int currentIndex = qController.trackItems.size() - 1;
                    if (currentIndex >= 0)
                        shouldClosePlayer = ((PlayerLimitationData) qController.trackItems.get(currentIndex)).getShouldClosePlayer();
                }

                // trackItems is cleared here, after shouldClosePlayer has been read above.
                if (controller.fallbackPlayer != null) {
                    // When fallbackPlayer is already null, trackItems and isPrepared keep their
                    // values.
                    controller.fallbackPlayer.release();
                    controller.fallbackPlayer = null;
                    controller.isPrepared = false;
                    controller.trackItems = null;
                }

                // adWeight is reset on every end, whichever branch follows.
                owner.adWeight = 0.0f;

                if (track != null) {
                    this.track.setHasLimitation(false);
                }

                if (shouldClosePlayer) {
                    // Closing stops the playback service first, then leaves the player screen when
                    // one is open.
                    owner.player.stopPlaybackService(true);

                    playerActivity = this.owner.player.playerActivity;
                    if (playerActivity != null) {
                        playerActivity.goBack();
                    }
                } else {

                    // A brilavio track also leaves the player screen, but the queue still resumes.
                    if (this.track != null && this.track.isBrilavio()) {
                        playerActivity = this.owner.player.playerActivity;
                        if (playerActivity != null) {
                            playerActivity.goBack();
                        }
                    }
                    PlaybackQueueManager p = owner.player;
                    // These flags are set before the queue adapter's service restarts playback,
                    // with its notification and media controller cleared beforehand.
                    p.isMuted = true;
                    p.isSeeking = true;

                    p.isPlaying = true;

                    if (p.queueAdapter != null) {
                        p.queueAdapter.service.playerNotification = null;
                        p.queueAdapter.service.mediaController = null;
                        p.queueAdapter.service.startPlayback();
                    }
                    // refreshFragmentAd runs even when there is no queue adapter.
                    owner.player.adProvider.refreshFragmentAd();

                    PlaybackQueueManager player = this.owner.player;
                    // The queue screen's control is rebound to its playback manager's player only
                    // while that activity is alive and the player is non-null.
                    if (AppUtils.isActivityAlive(player.queueActivity)) {
                        QueueListActivity activity = player.queueActivity;
                        SimpleExoPlayer musicPlayer = activity.playbackManager.player;
                        if ((musicPlayer != null ? musicPlayer : null) != null) {
                            activity.playerControl.setPlayer(musicPlayer != null ? musicPlayer : null);
                        }
                    }
                }
            }
        } else {
            PlayerLimitationData viewPagerAdapter = null;

            PlaybackQueueManager queueManager = owner.player;
            if (queueManager.trackItems != null && !queueManager.trackItems.isEmpty()) {
                // The player's current window index is used directly into trackItems, so it must
                // be within the list's range.
                viewPagerAdapter = (PlayerLimitationData) queueManager.trackItems.get(player.getCurrentWindowIndex());
            }

            // adsEnabled makes this report happen once per owner while it stays true. Items
            // already marked as sent are skipped too.
            if (viewPagerAdapter != null && !viewPagerAdapter.isSentListenAdvertise() && !owner.adsEnabled) {
                owner.adsEnabled = true;
                AppUtils.enqueueIfOnline(ApiClient.getApiService().listenAdvertise(viewPagerAdapter.getId()),
                        new ResponseHandler(4, owner, viewPagerAdapter), null);
            }
        }
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        final int position = newPosition.windowIndex;
        final PlaybackQueueManager controller = owner.player;

        // pendingIndex is set before the limitation and advertise views refresh.
        controller.pendingIndex = position;
        if (controller.playerActivity != null) {
            controller.playerActivity.showLimitation();
        }
        if (owner.player.adProvider != null) {
            owner.player.adProvider.showAdvertise();
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
    }

    @Override
    public void onSeekProcessed(EventTime eventTime) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
    }

    @Override
    public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
    }
}
