/*
 * Adapts the image request listener to an ImageLoadCallback, forwarding each of its two overridden
 * events only when a callback was given.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/// image load callbacks
public final class DrawableLoadListener extends ImageRequestListener<Drawable> {
    public final GlideImageLoader.ImageLoadCallback callback;

    public DrawableLoadListener(GlideImageLoader.ImageLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * a forwards to the callback's onFailure; c, which receives the GlideException, forwards to
     * onFinish.
     */
    @Override
    public final void a(Object resource, Target<Drawable> target) {
        GlideImageLoader.ImageLoadCallback cb = this.callback;
        if (cb != null) {
            cb.onFailure();
        }
    }

    @Override
    public final void c(GlideException e, Target<Drawable> target) {
        GlideImageLoader.ImageLoadCallback cb = this.callback;
        if (cb != null) {
            cb.onFinish();
        }
    }


}
