package app.ui;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.GlideRequestBuilder;
import app.glide.GlideRequestManager;
import app.glide.GlideSvgCache;
import app.glide.GlideSvgListener;

/**
 * Loads an image into an ImageView. Strings ending in ".svg" are loaded as PictureDrawable; every
 * other value goes through the default Glide request.
 */
public final class GlideImageLoader {
    public interface ImageLoadCallback {
        void onFailure();

        void onFinish();

        void onStart();

        void onSuccess();
    }

    /**
     * Puts the target view on a software layer when the picture arrives and turns the layer off
     * again if the load fails.
     */
    public static final class SvgLayerListener implements u3.g_2<PictureDrawable> {
        @Override
        public final void a(Object resource, v3.h_2 target) {
            // 1 is View.LAYER_TYPE_SOFTWARE
            ((ImageView) ((v3.e_2) target).d).setLayerType(1, null);
        }

        @Override
        public final void c(f3.s_2 exception, v3.h_2 target) {
            // 0 is View.LAYER_TYPE_NONE
            ((ImageView) ((v3.e_2) target).d).setLayerType(0, null);
        }
    }

    public static void loadImage(Context context, Object obj, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        // A null context or view returns at once and the callback is never called.
        if (context == null || imageView == null) {
            return;
        }
        // The match is case-sensitive, so a name ending in ".SVG" takes the default path.
        if ((obj instanceof String) && ((String) obj).endsWith(".svg")) {
            String str = (String) obj;
            com.bumptech.glide.n_2 requestManager = (GlideRequestManager) com.bumptech.glide.c_2.b(context).b(context);
            GlideRequestBuilder svgRequest = new GlideRequestBuilder<>(requestManager.d, requestManager, PictureDrawable.class, requestManager.e).J(new SvgLayerListener());
            Uri uri = Uri.parse(str);
            o3.i_2 transition = new o3.i_2();
            transition.d = new w3.a_2(300);
            svgRequest.Q(transition).K(uri).H(imageView);
            if (GlideSvgCache.instance == null) {
                GlideSvgCache.instance = new GlideSvgCache();
            }
            GlideSvgCache glideSvgCache = GlideSvgCache.instance;
            com.bumptech.glide.n_2 cacheRequestManager = (GlideRequestManager) com.bumptech.glide.c_2.b(context).b(context);
            // The shared cache request is rebuilt on every SVG load, so listeners from earlier
            // calls do not stay on it.
            glideSvgCache.request = new GlideRequestBuilder<>(cacheRequestManager.d, cacheRequestManager, PictureDrawable.class, cacheRequestManager.e).f(f3.l_2.b).J(new GlideSvgListener());
            // This second load into the same view is the one that carries the caller's callback.
            GlideSvgCache.instance.request.J(new GlideSvgListener(new CallbackHolder(imageLoadCallback)));
            GlideSvgCache glideSvgCache2 = GlideSvgCache.instance;
            glideSvgCache2.request.K(Uri.parse(str)).H(imageView);
            return;
        }
        com.bumptech.glide.m_2 request = ((com.bumptech.glide.m_2) com.bumptech.glide.c_2.b(context).b(context).n(obj).q()).J(new DrawableLoadListener(imageLoadCallback));
        o3.i_2 transition = new o3.i_2();
        transition.d = new w3.a_2(300);
        request.Q(transition).H(imageView);
    }

    /**
     * Hands a load's outcome to a LoadCallback, with the events SvgLoadListener gives it: a
     * picture that arrives calls onFinish (onReady for an SVG), a failed load calls onStart (onStop
     * for an SVG).
     */
    public static final class LoadCallbackBridge implements ImageLoadCallback {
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
