package app.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener in the two-method form the app's image listeners are written in: a(...) when the
 * picture arrives, c(...) when the load fails. Glide goes on to set the resource or the error drawable itself.
 */
public abstract class ImageRequestListener<R> implements RequestListener<R> {
    public abstract void a(Object resource, Target<R> target);

    public abstract void c(GlideException exception, Target<R> target);

    @Override
    public final boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        a(resource, target);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<R> target, boolean isFirstResource) {
        c(exception, target);
        return false;
    }
}
