/*
 * Loads an image into an ImageView with Glide and a 300 ms cross-fade, and reports the result
 * through an ImageLoadCallback. Strings ending in ".svg" are decoded as PictureDrawable. They go
 * first through a request carrying SvgLayerListener, then through the request kept on the shared
 * GlideSvgCache, whose listeners carry the callback. Any other model goes through Glide's default
 * Drawable load with a DrawableLoadListener. LoadCallbackBridge adapts a LoadCallback to the
 * ImageLoadCallback interface so it can be passed here.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import app.glide.GlideSvgCache;
import app.glide.GlideSvgListener;

public final class GlideImageLoader {
    public interface ImageLoadCallback extends CallbackSource.Callback {
        void onFailure();

        void onFinish();

        void onStart();

        void onSuccess();
    }

    public static final class SvgLayerListener extends ImageRequestListener<PictureDrawable> {
        /**
         * Puts the target's view on a software layer. The target must be a ViewTarget whose view
         * is an ImageView, or the casts throw.
         */
        @Override
        public final void a(Object resource, Target<PictureDrawable> target) {
            // 1 is View.LAYER_TYPE_SOFTWARE
            ((ImageView) ((ViewTarget) target).getView()).setLayerType(1, null);
        }

        /**
         * Returns the view to no layer, undoing what a sets.
         */
        @Override
        public final void c(GlideException exception, Target<PictureDrawable> target) {
            // 0 is View.LAYER_TYPE_NONE
            ((ImageView) ((ViewTarget) target).getView()).setLayerType(0, null);
        }
    }

    public static void loadImage(Context context, Object obj, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        // With no context or view nothing loads and the callback is never called.
        if (context == null || imageView == null) {
            return;
        }
        // The suffix check is case-sensitive and covers the whole string. "x.SVG" or "x.svg?v=2"
        // takes the Drawable path below.
        if ((obj instanceof String) && ((String) obj).endsWith(".svg")) {
            String str = (String) obj;
            RequestManager requestManager = com.bumptech.glide.AppHelpers.getRetriever(context).get(context);
            // This first SVG request carries only SvgLayerListener, which adjusts the view's layer
            // type.
            RequestBuilder<PictureDrawable> svgRequest = requestManager.as(PictureDrawable.class).addListener(new SvgLayerListener());
            Uri uri = Uri.parse(str);
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade(300);
            svgRequest.transition(transition).load(uri).into(imageView);
            // GlideSvgCache.instance is created lazily on first use and then shared by every SVG
            // load.
            if (GlideSvgCache.instance == null) {
                GlideSvgCache.instance = new GlideSvgCache();
            }
            GlideSvgCache glideSvgCache = GlideSvgCache.instance;
            RequestManager cacheRequestManager = com.bumptech.glide.AppHelpers.getRetriever(context).get(context);
            // The shared request is replaced on every call with a fresh builder that skips the
            // disk cache, so it only reflects the latest call.
            glideSvgCache.request = cacheRequestManager.as(PictureDrawable.class).diskCacheStrategy(DiskCacheStrategy.NONE).addListener(new GlideSvgListener());
            // A second listener wraps the caller's callback in a CallbackHolder, so this request
            // carries both the plain GlideSvgListener and the callback one.
            GlideSvgCache.instance.request.addListener(new GlideSvgListener(new CallbackHolder(imageLoadCallback)));
            GlideSvgCache glideSvgCache2 = GlideSvgCache.instance;
            // The same URI is loaded again into the same view, this time through the shared
            // request.
            glideSvgCache2.request.load(Uri.parse(str)).into(imageView);
            return;
        }
        // Any model Glide's load(Object) accepts takes this path, for example a non-SVG URL
        // string, a Uri or a File.
        RequestBuilder<Drawable> request = com.bumptech.glide.AppHelpers.getRetriever(context).get(context).load(obj).addListener(new DrawableLoadListener(imageLoadCallback));
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        transition.crossFade(300);
        request.transition(transition).into(imageView);
    }

    /**
     * Hands a load's outcome to a LoadCallback, with the events SvgLoadListener gives it: a
     * picture that arrives calls onFinish (onReady for an SVG), a failed load calls onStart (onStop
     * for an SVG).
     */
    public static final class LoadCallbackBridge implements ImageLoadCallback {
        /**
         * Each ImageLoadCallback method forwards to a differently named LoadCallback method, as
         * the method comments below map out.
         */
        public final LoadCallback callback;

        public LoadCallbackBridge(LoadCallback callback) {
            this.callback = callback;
        }

        /** DrawableLoadListener calls this when the picture arrives. */
        @Override
        public void onFailure() {
            callback.onFinish();
        }

        /** DrawableLoadListener calls this when the load fails. */
        @Override
        public void onFinish() {
            callback.onStart();
        }

        /** An SVG load that failed. */
        @Override
        public void onStart() {
            callback.onStop();
        }

        /** An SVG picture that arrived. */
        @Override
        public void onSuccess() {
            callback.onReady();
        }
    }
}
