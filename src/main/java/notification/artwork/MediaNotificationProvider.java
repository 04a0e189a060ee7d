/*
 * Supplies the media notification's title, text, large icon and tap intent for whichever playlist
 * entry the player is on. Each getter looks up the player's current window index in the shared
 * PlaybackManager playlist, guarded by isValidIndex. Tracks with a valid id use the playlist's own
 * title, artists and image URL; the rest read metadata from the track's source through
 * MediaInfoLoader. Remote artwork is fetched by an ArtworkLoadTask thread, which later sets
 * artwork and lastLoadedId on the main thread, so later calls for the same track return the cached
 * bitmap.
 */
package notification.artwork;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import utils.AppUtils;

import app.dialogs.MediaInfoLoader;
import app.player2.PlaybackManager;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class MediaNotificationProvider implements PlayerNotificationManager.MediaDescriptionAdapter {
    /**
     * Id of the track whose bitmap is held in artwork; written on the main thread by
     * ArtworkLoadTask after a successful load.
     */
    public int lastLoadedId = 0;
    public Bitmap artwork;
    public final MediaInfoLoader bitmapLoader;
    public final Context context;
    public final PlaybackManager playerModel;

    public MediaNotificationProvider(AudioPlayerService service) {
        this.context = service;
        this.bitmapLoader = new MediaInfoLoader(service);
        this.playerModel = PlaybackManager.getInstance();
    }

    /**
     * True only when the playlist and its track list exist and are non-empty and 0 <= songIndex <
     * size; e.g. index 3 with 3 tracks gives false.
     */
    public static boolean isValidIndex(TracksResponse tracksResponse, int songIndex) {
        if (songIndex <= -1 || tracksResponse == null || tracksResponse.getTracks() == null || tracksResponse.getTracks().isEmpty() || songIndex >= tracksResponse.getTracks().size())
            return false;
        return true;
    }

    /** The notification's stop leaves nothing here to release. */
    public final void onStop() {}

    @Override
    public final PendingIntent createCurrentContentIntent(Player player) {
        Context cont = this.context;
        Intent ii = new Intent(cont, PlayerActivity.class);
        // From API 23 on a different flag set is passed; both branches use request code 0 and open
        // PlayerActivity.
        return Build.VERSION.SDK_INT >= 23
                ? PendingIntent.getActivity(cont, 0, ii, 201326592)
                : PendingIntent.getActivity(cont, 0, ii, 134217728);
    }

    @Override
    public final CharSequence getCurrentContentTitle(Player player) {
        Track track;
        int wd = player.getCurrentWindowIndex();
        TracksResponse tracksResponse = this.playerModel.playlist;
        // The track is assigned inside the condition, so a null entry at a valid index falls
        // through to the empty title.
        if (isValidIndex(tracksResponse, wd) && (track = tracksResponse.getTracks().get(wd)) != null) {
            if (track.hasValidId()) {
                return tracksResponse.getTracks().get(wd).getTitle();
            }
            // Tracks without a valid id are read synchronously from their source path, and the
            // loader's title field is read afterwards.
            String mediaPath = track.sourceUrl;
            MediaInfoLoader mil = this.bitmapLoader;
            mil.loadMetadata(mediaPath);
            return mil.title;
        }
        return "";
    }

    @Override
    public final CharSequence getCurrentContentText(Player player) {
        Track track;
        int songIndex = player.getCurrentWindowIndex();
        TracksResponse tracksResponse = this.playerModel.playlist;
        if (isValidIndex(tracksResponse, songIndex) && (track = tracksResponse.getTracks().get(songIndex)) != null) {
            if (track.hasValidId()) {
                return AppUtils.joinArtistNames(tracksResponse.getTracks().get(songIndex).getArtists());
            }
            // As for the title, the loader reads the source path synchronously and its artist
            // field is returned.
            String mediaPath = track.sourceUrl;
            MediaInfoLoader mil = this.bitmapLoader;
            mil.loadMetadata(mediaPath);
            return mil.artist;
        }
        return "";
    }

    @Override
    public final Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        Track track;
        int trackIndex = player.getCurrentWindowIndex();
        TracksResponse tracksResponse = this.playerModel.playlist;
        if (isValidIndex(tracksResponse, trackIndex) && (track = tracksResponse.getTracks().get(trackIndex)) != null) {
            int trackId = track.getId();
            // Tracks without a valid id get their cover from MediaInfoLoader right away, with no
            // background thread.
            if (!track.hasValidId()) {
                String mediaPath = track.sourceUrl;
                MediaInfoLoader mil = this.bitmapLoader;
                mil.loadMetadata(mediaPath);
                return mil.cover;
            }
            // For a new track, a thread starts loading the image URL. The bitmap reaches the
            // notification later through callback.onBitmap; what is returned here is whatever the
            // holder contains at this moment. Until the main-thread post lands, lastLoadedId still
            // holds the old id, so another call for this track starts another task.
            if (trackId != this.lastLoadedId) {
                String url = tracksResponse.getTracks().get(trackIndex).getImage();
                Bitmap[] bitmapHolder = new Bitmap[1];
                new Thread(new ArtworkLoadTask(this, url, bitmapHolder, callback, trackId)).start();
                return bitmapHolder[0];
            }
            // Same track as the last completed load: the cached bitmap is reused without a
            // request.
            return this.artwork;
        }
        return null;
    }
}
