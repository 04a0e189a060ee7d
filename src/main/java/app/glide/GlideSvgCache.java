package app.glide;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.RequestBuilder;

/** The shared SVG request that GlideImageLoader rebuilds for every SVG load. */
public final class GlideSvgCache {
    public static GlideSvgCache instance;

    public RequestBuilder<PictureDrawable> request;
}
