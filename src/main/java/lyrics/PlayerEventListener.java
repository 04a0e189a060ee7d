package lyrics;

import java.util.List;

import player.AudioAttributes;
import player.MediaMetadata;
import player.PlaybackException;
import player.PlaybackParameters;
import player.PlaybackPosition;
import player.PlaybackState;
import player.PlayerEvents;
import player.PlayerListener;
import player.PlaylistMetadata;
import player.PositionInfo;

import tracks.TrackSelections;

import cues.CueGroup;

import metadata.Metadata;

/**
 * Every PlayerListener callback is empty, so registering this listener changes nothing. Lyric
 * highlighting comes only from the 200 ms polling in LyricsUpdateRunnable. setupLyricsView removes
 * the previous instance before adding a new one, so one controller does not stack listeners.
 */
public class PlayerEventListener implements PlayerListener{
    @Override
    public void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {

    }

    @Override
    public void onSeekForwardIncrementChanged(int first, int second) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onCues(CueGroup cueGroup) {

    }

    @Override
    public void onCuesList(List cues) {

    }

    @Override
    public void onPositionChanged(PlaybackPosition position, int reason) {

    }

    @Override
    public void onEvents(PlaybackState state, PlayerEvents events) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onTrackSelectionsChanged(TrackSelections selections) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {

    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSeekBackIncrementChanged(int increment) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes attributes) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onMediaItemTransition(int reason) {

    }

    @Override
    public void onPlaylistMetadataChanged(PlaylistMetadata metadata) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata metadata) {

    }
}
