/*
 * Glide target that writes each delivered bitmap into slot 0 of a caller-owned array, which must
 * have at least one element; clearing the load leaves that slot unchanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap>
{
    public final Bitmap[] bitmaps;

    public BitmapTarget(final Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public final void onResourceReady(final Bitmap o, final Transition<? super Bitmap> transition) {
        this.bitmaps[0] = o;
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }
}
