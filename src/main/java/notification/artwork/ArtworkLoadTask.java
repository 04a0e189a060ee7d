/*
 * Loads a track's artwork from its URL with Glide on a worker thread and blocks until the bitmap
 * arrives. It hands the bitmap to the notification callback and writes it into the shared one-slot
 * holder. It then posts the bitmap and this task's track id to the main thread, where they are
 * stored into the provider.
 */
package notification.artwork;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.ExecutionException;

import com.bumptech.glide.request.FutureTarget;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;


public final class ArtworkLoadTask implements Runnable {
    public final String url;
    public final Bitmap[] resultHolder;
    public final PlayerNotificationManager.BitmapCallback callback;
    public final int requestId;
    public final MediaNotificationProvider provider;

    public ArtworkLoadTask(MediaNotificationProvider provider, String url, Bitmap[] holder, PlayerNotificationManager.BitmapCallback callback, int requestId) {
        this.provider = provider;
        this.url = url;
        this.resultHolder = holder;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        Bitmap[] holder = this.resultHolder;
        int id = this.requestId;
        MediaNotificationProvider provider = this.provider;
        String artworkUrl = this.url;
        // With a null URL nothing is loaded and the callback is never called, so the provider's
        // lastLoadedId stays as it was.
        if (artworkUrl != null) {
            try {
                Uri artworkUri = Uri.parse(artworkUrl);
                RequestBuilder<Bitmap> glideRequest = Glide.with(provider.context).asBitmap().load(artworkUri);
                FutureTarget<Bitmap> req;
                // submit() starts the request, and get() blocks this worker thread until Glide
                // finishes; a failed load surfaces as ExecutionException.
                req = glideRequest.submit();
                Bitmap res = (Bitmap) req.get();
                holder[0] = res;

                PlayerNotificationManager.BitmapCallback cb = this.callback;
                if (res != null) {
                    // hand the loaded artwork to the notification handler
                    cb.onBitmap(res);
                }
                // Posted to the main thread, where these fields are read. Because it happens only after a successful
                // get, a failed load leaves lastLoadedId unchanged and a later call retries.
                final Bitmap loaded = holder[0];
                new Handler(Looper.getMainLooper()).post(() -> {
                    provider.artwork = loaded;
                    provider.lastLoadedId = id;
                });
            } catch (ExecutionException | InterruptedException e) {
                // Failures are only printed: the callback is not invoked and the provider keeps
                // its previous artwork and id.
                e.printStackTrace();
            }
        }
    }
}
