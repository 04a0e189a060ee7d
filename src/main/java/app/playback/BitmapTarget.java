package app.playback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stores each resource passed to g in slot 0 of the shared array; i ignores placeholders.
 */
public final class BitmapTarget  extends v3.c_2 {
     public final Bitmap[] bitmaps;

    public BitmapTarget(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void g(Object resource, w3.d_2 transition) {
        Bitmap bitmap = (Bitmap)resource;
        this.bitmaps[0] = bitmap;
    }

    @Override
    public void i(Drawable placeholder) {
    }
}
