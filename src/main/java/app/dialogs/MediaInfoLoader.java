package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;

import net.welretro.android.player.service.AudioPlayerService;

public final class MediaInfoLoader {
    public Bitmap cover;
    public String title;
    public String artist;
    public final Context context;

    public MediaInfoLoader(Context context) {
        this.context = context;
    }

    /**
     * A missing file stops AudioPlayerService, and the fields keep their previous values.
     * Exceptions are printed and swallowed, so fields may be only partly updated.
     */
    public final void loadMetadata(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            Context context = this.context;
            if (new File(path).exists()) {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(path);
                // Keys 2 and 7 are the library's artist and title keys. Only the artist gets a
                // default; the title may stay null.
                String artistName = mediaMetadataRetriever.extractMetadata(2);
                String songName = mediaMetadataRetriever.extractMetadata(7);
                if (artistName == null) {
                    artistName = "Unknown Artist";
                }
                this.artist = artistName;
                byte[] data = mediaMetadataRetriever.getEmbeddedPicture();
                // Without embedded art, a frame is used instead, and that frame may be null.
                Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : mediaMetadataRetriever.getFrameAtTime();
                cover = bitmap;
                title = songName;
            } else {
                Intent stopServiceIntent = new Intent(context, AudioPlayerService.class);
                context.stopService(stopServiceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception releaseException) {
                    releaseException.printStackTrace();
                }
            }
        }
    }
}
