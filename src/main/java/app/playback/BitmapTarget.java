package app.playback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Stores each resource passed to onResourceReady in slot 0 of the shared array; onLoadCleared ignores placeholders.
 */
public final class BitmapTarget  extends CustomTarget<Bitmap> {
     public final Bitmap[] bitmaps;

    public BitmapTarget(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap)resource;
        this.bitmaps[0] = bitmap;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
