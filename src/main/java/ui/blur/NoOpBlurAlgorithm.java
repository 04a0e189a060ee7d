package ui.blur;

import android.graphics.Bitmap;

/**
 * Returns the bitmap unchanged and holds nothing to free; it asks for ARGB_8888 and is each
 * BlurController's algorithm until another is set.
 */
public final class NoOpBlurAlgorithm implements BlurAlgorithm {
    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return bitmap;
    }

    @Override
    public void destroy() {

    }

    @Override
    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public void release() {

    }
}
