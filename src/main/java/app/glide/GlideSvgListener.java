package app.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import app.ui.CallbackHolder;
import app.ui.GlideImageLoader;
import app.ui.ImageRequestListener;

/**
 * Draws a loaded SVG picture on a software layer and drops the layer on failure, then tells the
 * caller's GlideImageLoader.ImageLoadCallback: onSuccess when the picture arrives, onStart when the load
 * fails. Without a holder only the layer changes.
 */
public final class GlideSvgListener extends ImageRequestListener<PictureDrawable> {
    public final CallbackHolder holder;

    public GlideSvgListener() {
        this(null);
    }

    public GlideSvgListener(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(Object resource, Target<PictureDrawable> target) {
        ((ViewTarget<?, ?>) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        GlideImageLoader.ImageLoadCallback callback = callback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void c(GlideException exception, Target<PictureDrawable> target) {
        ((ViewTarget<?, ?>) target).getView().setLayerType(View.LAYER_TYPE_NONE, null);
        GlideImageLoader.ImageLoadCallback callback = callback();
        if (callback != null) {
            callback.onStart();
        }
    }

    private GlideImageLoader.ImageLoadCallback callback() {
        return holder != null && holder.callback instanceof GlideImageLoader.ImageLoadCallback
                ? (GlideImageLoader.ImageLoadCallback) holder.callback : null;
    }
}
