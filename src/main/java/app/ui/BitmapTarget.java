package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.target.SimpleImageTarget;
import app.transition.TransitionEffect;

/**
 * Writes the loaded bitmap into slot 0 of the caller's array. The array needs at least one slot.
 */
public final class BitmapTarget extends SimpleImageTarget
{
    public final Bitmap[] bitmaps;

    public BitmapTarget(final Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public final void onImageReady(final Object o, final TransitionEffect transition) {
        this.bitmaps[0] = (Bitmap)o;
    }

    @Override
    public final void onImageCleared(final Drawable drawable) {
    }
}
