package app.shared;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.database.TrackLoader;
import app.playback.PlaybackQueueManager;
import app.ui2.NowPlayingSource;
import player.PlayRequest;

import utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.struct.Track;

/**
 * Title, artists and cover of the queue manager's current track for the playback notification.
 * Local files are read through the track loader; online covers load in the background and reach
 * the notification through its bitmap callback.
 * <p>
 * The same class also carries two screen helpers: the play button of a user collection
 * (queueManager, activity, rootView, collectionId, playIcon; refresh) and a deferred play of a
 * track list that a confirmation dialog starts (request, index, activity, tracks, trackList; play).
 */
public final class PreferenceStore implements PlayerNotificationManager.MediaDescriptionAdapter {
    public int mode;
    public Context context;
    public TrackLoader target;
    public PlaybackQueueManager manager;

    public Object queueManager;
    public Object activity;
    public Object rootView;
    public int collectionId;
    public Object playIcon;

    public Object request;
    public int index;
    public Object tracks;
    public Object trackList;

    public PreferenceStore(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        Track track = manager.getTrackAtCurrentIndex();
        if (track == null) {
            return "";
        }
        if (!track.isOnline()) {
            target.loadMetadata(track.getPath());
            return target.dependencyGraph != null ? String.valueOf(target.dependencyGraph) : "";
        }
        return track.getTitle();
    }

    @Nullable
    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Intent intent = new Intent(context, PlayerActivity.class);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Nullable
    @Override
    public CharSequence getCurrentContentText(Player player) {
        Track track = manager.getTrackAtCurrentIndex();
        if (track == null) {
            return "";
        }
        if (!track.isOnline()) {
            target.loadMetadata(track.getPath());
            return target.artist != null ? String.valueOf(target.artist) : "";
        }
        return AppUtils.joinArtistNames(track.getArtists());
    }

    @Nullable
    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        Track track = manager.getTrackAtCurrentIndex();
        if (track == null) {
            return null;
        }
        if (!track.isOnline()) {
            target.loadMetadata(track.getPath());
            return (Bitmap) target.artwork;
        }
        Glide.with(context).asBitmap().load(track.getImage()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return null;
    }

    /**
     * Shows pause while the queue plays this user collection, play otherwise.
     */
    public void refresh() {
        PlaybackQueueManager queue = (PlaybackQueueManager) this.queueManager;
        String currentType = NowPlayingSource.getInstance().listType;
        boolean playing = currentType != null && currentType.equals("getUserCollectionTracks")
                && queue.isPinnedIndex(this.collectionId) && queue.getActivePlayer() != null
                && queue.getActivePlayer().isPlaying();
        ((ImageView) this.playIcon).setImageDrawable(((FragmentActivity) this.activity).getResources()
                .getDrawable(playing ? 2131231039 : 2131231040));
    }

    /** Starts the track list at index, as the loader does when no confirmation is asked. */
    public void play() {
        PlayRequest playRequest = (PlayRequest) this.request;
        playRequest.play(this.index, (FragmentActivity) this.activity, (ArrayList) this.tracks,
                playRequest.listId, ((net.welretro.android.struct.TrackList) this.trackList).isEnd());
    }
}
