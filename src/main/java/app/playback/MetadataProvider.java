/*
 * Builds media session metadata (duration, title, artist and icon) for the player's current
 * window, publishes it to the service's media session and returns it. For a track without a valid
 * id, the fields come from a new MediaInfoLoader that reads the track's sourceUrl. For other
 * tracks, it uses the track's own title, its joined artist names and an image fetched with Glide.
 * Because the image may arrive after this method returns, the Glide callback publishes a second
 * metadata set that includes the icon, but only if the player is still on the same window.
 */
package app.playback;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import app.dialogs.MediaInfoLoader;
import utils.AppUtils;

import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

import com.google.android.exoplayer2.Player;
import app.session.SessionConnector;

public final class MetadataProvider implements SessionConnector.MediaMetadataProvider {
    public final AudioPlayerService service;
    public MetadataProvider(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public MediaMetadataCompat getMetadata(Player player) {
        // An index past the end of the track list falls back to the controller's index instead of
        // throwing.
        int songIndex =  player.getCurrentWindowIndex();
        // These defaults are what gets published when the track list is null or empty, or when the
        // chosen entry is null.
        String songTitle = "";
        String artist = "";
        Bitmap bitmap = null;
        if (this.service.playbackController.playlist.getTracks() != null && this.service.playbackController.playlist.getTracks().size() != 0) {
            Track currentSong2;
            if (songIndex >= this.service.playbackController.playlist.getTracks().size()) {
                // Example: with 3 tracks and a window index of 5, the entry at the controller's
                // currentIndex is used instead.
                currentSong2 = (Track) this.service.playbackController.playlist.getTracks().get(this.service.playbackController.currentIndex);
            } else {
                currentSong2 = (Track) this.service.playbackController.playlist.getTracks().get(songIndex);
            }
            // A new loader is created on every call and stored on the service, replacing the
            // previous one.
            this.service.storageManager = new MediaInfoLoader(this.service.serviceInstance);
            if (currentSong2 != null) {
                if (!currentSong2.hasValidId()) {
                    // loadMetadata must run before title, artist and cover are read, because those
                    // fields are read straight after it.
                    this.service.storageManager.loadMetadata(currentSong2.sourceUrl);
                    songTitle = this.service.storageManager.title;
                    artist = this.service.storageManager.artist;
                    bitmap = this.service.storageManager.cover;
                } else {
                    songTitle = currentSong2.getTitle();
                    artist = AppUtils.joinArtistNames(currentSong2.getArtists());
                    String imageUrl = currentSong2.getImage();
                    // A one-element array lets the anonymous callback hand the bitmap back, since
                    // captured locals must be effectively final.
                    Bitmap[] b = new Bitmap[1];
                    com.bumptech.glide.RequestBuilder<Bitmap> tempGlide = com.bumptech.glide.Glide.with(this.service).asBitmap().load(imageUrl);
                    // These are effectively final copies, so the callback can capture the title
                    // and artist.
                    final String loadedTitle = songTitle;
                    final String loadedArtist = artist;
                    tempGlide.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            b[0] = resource;
                            // If the player has moved to another window by the time the image
                            // arrives, the image is dropped. This keeps a late load from
                            // overwriting the newer track's metadata.
                            if (player.getCurrentWindowIndex() != songIndex) {
                                return;
                            }
                            MediaMetadataCompat.Builder loaded = new MediaMetadataCompat.Builder();
                            // Duration is read when the image arrives, not when the request was
                            // made.
                            loaded.putLong("android.media.metadata.DURATION", player.getDuration());
                            loaded.putString("android.media.metadata.TITLE", loadedTitle);
                            loaded.putString("android.media.metadata.ARTIST", loadedArtist);
                            loaded.putBitmap("android.media.metadata.DISPLAY_ICON", resource);
                            MetadataProvider.this.service.mediaSession.setMetadata(loaded.build());
                        }

                        @Override
                        public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                        }
                    });
                    // Slot 0 holds the image if it was delivered at once; otherwise the icon is
                    // null here and the session is updated when the image arrives.
                    bitmap = b[0];
                }
            }
        }

        // The same builder is built twice: one result goes to the session and an equal, separate
        // object is returned.
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putLong("android.media.metadata.DURATION", player.getDuration());
        builder.putString( "android.media.metadata.TITLE", songTitle);
        builder.putString("android.media.metadata.ARTIST", artist);
        builder.putBitmap("android.media.metadata.DISPLAY_ICON", bitmap);
        this.service.mediaSession.setMetadata(builder.build());
        return builder.build();
    }
}
