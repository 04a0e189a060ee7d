package app.player;

import app.callbacks.AppUtils;
import app.playback.PlaybackQueueManager;
import app.callback.ResponseHandler;

import java.util.List;

import media.core.AudioAttributes;
import com.google.android.exoplayer2.MediaItem;
import media.core.MediaMetadata;
import media.core.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import media.core.PlayerError;
import media.core.PlayerEvents;
import media.core.PlayerListener;
import media.core.PlaylistMetadata;
import media.core.PositionInfo;
import media.info.DeviceInfo;
import media.metadata.Metadata;
import media.video.MediaFormat;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

/**
 * Reacts to the state of the owner's player. State 3 reports one listen per owner. State 4 tears
 * down the fallback player and resumes the queue. Other states are ignored.
 */
public final class PlayerStateListener implements PlayerListener {
    public final AdsPlaybackController owner;
    public final ExoPlayer player;
    public final Track track;

    public PlayerStateListener(AdsPlaybackController owner, ExoPlayer player, Track track) {
        this.owner = owner;
        this.player = player;
        this.track = track;
    }

    @Override
    public void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
    }

    @Override
    public void onPlaybackErrorChanged(PlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuityReason(int i, int i2) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onLoadingChanged(boolean p0) {
    }

    @Override
    public void onVideoSizeUpdated(MediaFormat size) {
    }

    @Override
    public void onRepeatModeUpdated(int i) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onShuffleUpdated(int i) {
    }

    @Override
    public void onEventsUpdated(ExoPlayer player, PlayerEvents events) {
    }

    @Override
    public void onIsLoadingUpdated(boolean isLoading) {
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onPlaylistMetadataChanged(PlaylistMetadata newMetadata) {
    }

    @Override
    public void onDeviceVolumeChanged(int p0, boolean p1) {
    }

    @Override
    public void onCuesChanged(Metadata cues) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state != 3) {
            if (state == 4) {
                PlaybackQueueManager controller = owner.player;
                controller.isHeaderVisible = true;
                PlayerActivity playerActivity;
                // trackItems is cleared here, before the check below. So whenever a fallback
                // player existed, shouldClosePlayer stays false.
                if (controller.fallbackPlayer != null) {
                    controller.fallbackPlayer.release();
                    controller.fallbackPlayer = null;
                    controller.isPrepared = false;
                    controller.trackItems = null;
                }

                owner.adWeight = 0.0f;

                if (track != null) {
                    this.track.setHasLimitation(false);
                }

                boolean shouldClosePlayer = false;
                PlaybackQueueManager qController = owner.player;
                if (qController.trackItems != null && !qController.trackItems.isEmpty()) {
                    // The last item's flag decides, not the current item's.
                    int currentIndex = qController.trackItems.size() - 1;
                    if (currentIndex >= 0)
                        shouldClosePlayer = ((PlayerLimitationData) qController.trackItems.get(currentIndex)).getShouldClosePlayer();
                }

                // Closing stops the service and leaves the player screen. Nothing below is
                // resumed.
                if (shouldClosePlayer) {
                    owner.player.stopPlaybackService(true);

                    playerActivity = this.owner.player.playerActivity;
                    if (playerActivity != null) {
                        playerActivity.goBack();
                    }
                } else {

                    // A brilavio track also leaves the player screen, but the queue still resumes.
                    if (this.track.isBrilavio()) {
                        playerActivity = this.owner.player.playerActivity;
                        if (playerActivity != null) {
                            playerActivity.goBack();
                        }
                    }
                    PlaybackQueueManager p = owner.player;
                    // These flags are set before startPlayback runs.
                    p.isMuted = true;
                    p.isSeeking = true;

                    p.isPlaying = true;

                    if (p.queueAdapter != null) {
                        // Notification and controller are cleared so startPlayback runs with
                        // neither set.
                        p.queueAdapter.service.playerNotification = null;
                        p.queueAdapter.service.mediaController = null;
                        p.queueAdapter.service.startPlayback();
                    }
                    owner.player.adProvider.refreshFragmentAd();

                    PlaybackQueueManager player = this.owner.player;
                    // The queue screen is rebound only when its activity is alive and it holds a
                    // player.
                    if (AppUtils.isActivityAlive(player.queueActivity)) {
                        QueueListActivity activity = player.queueActivity;
                        ExoPlayer musicPlayer = activity.playbackManager.player;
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
                // The current media item index is used against trackItems. An index past the end
                // throws.
                viewPagerAdapter = (PlayerLimitationData) queueManager.trackItems.get(player.getCurrentWindowIndex());
            }

            // adsEnabled is set before the request, so the listen is sent at most once per owner.
            // It is skipped when the item already reports it as sent.
            if (viewPagerAdapter != null && !viewPagerAdapter.isSentListenAdvertise() && !owner.adsEnabled) {
                owner.adsEnabled = true;
                AppUtils.enqueueIfOnline(ApiClient.getApiService().listenAdvertise(viewPagerAdapter.getId()),
                        new ResponseHandler(4, owner, viewPagerAdapter), null);
            }
        }
    }

    @Override
    public void onIsPlayingUpdated(boolean isPlaying) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onPositionDiscontinuityUpdated(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        final int position = newPosition.mediaItemIndex;
        final PlaybackQueueManager controller = owner.player;

        // The new index is recorded before the limitation and advertise views refresh, so both can
        // read it.
        controller.pendingIndex = position;
        if (controller.playerActivity != null) {
            controller.playerActivity.showLimitation();
        }
        if (owner.player.adProvider != null) {
            owner.player.adProvider.showAdvertise();
        }
    }

    @Override
    public void onPlaybackSuppressionUpdated(int playbackSuppressionReason) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onTimelineUpdated(List list) {
    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    @Override
    public void onPlayerErrorUpdated(PlayerError error) {
    }
}
