package app.ui;

import android.graphics.drawable.Drawable;

/// image load callbacks
public final class DrawableLoadListener implements u3.g_2<Drawable> {
    /**
     * May be null, in which case both callbacks do nothing.
     */
    public final GlideImageLoader.ImageLoadCallback callback;

    public DrawableLoadListener(GlideImageLoader.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object resource, v3.h_2 target) {
        GlideImageLoader.ImageLoadCallback cb = this.callback;
        if (cb != null) {
            cb.onFailure();
        }
    }

    @Override
    public final void c(f3.s_2 e, v3.h_2 target) {
        GlideImageLoader.ImageLoadCallback cb = this.callback;
        if (cb != null) {
            cb.onFinish();
        }
    }


}
