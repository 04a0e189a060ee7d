/*
 * Sets the target view's layer type to software once a PictureDrawable has loaded and back to none
 * on failure. The target must be a ViewImageTarget and the result a PictureDrawable, or the casts
 * throw.
 */
package app.ui;

import android.graphics.drawable.PictureDrawable;

import app.engine.LoadException;
import app.request.LoadListener;
import app.target.ImageTarget;
import app.target.ViewImageTarget;

public final class SvgLayerListener implements LoadListener
{
    @Override
    public final void onLoaded(final Object o, final ImageTarget target) {
        final PictureDrawable pictureDrawable = (PictureDrawable)o;
        ((ViewImageTarget)target).view.setLayerType(1, null);
    }

    @Override
    public final void onFailed(final LoadException exception, final ImageTarget target) {
        ((ViewImageTarget)target).view.setLayerType(0, null);
    }
}
