/*
 * Glide request listener with two behaviours chosen by the constructor. Built with no argument, it
 * handles PictureDrawable loads: it sets the target view's layer to software on success and back
 * to none on failure. It then reports to the LoadCallback found in a CallbackHolder assigned to
 * owner later. Built with a LoadCallback, it only forwards to that callback. Both methods return
 * false, so Glide still handles the resource or the failure itself.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public final class SvgLoadListener implements RequestListener
{
    public final int type;
    /**
     * Holds either a LoadCallback for type 0 or a CallbackHolder for type 1. It is public and
     * non-final so the no-argument form can get its holder after construction; null means no
     * callback.
     */
    public Object owner;

    public SvgLoadListener() {
        this.type = 1;
    }

    public SvgLoadListener(final LoadCallback owner) {
        this.type = 0;
        this.owner = owner;
    }

    @Override
    public final boolean onResourceReady(final Object o, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        switch (this.type) {
            default: {
                // Type 1 needs a PictureDrawable result and a ViewTarget, or the casts throw
                // ClassCastException. Both the holder and its callback may be null.
                final PictureDrawable pictureDrawable = (PictureDrawable)o;
                ((ViewTarget)target).getView().setLayerType(1, null);
                final CallbackHolder callbackHolder = (CallbackHolder)this.owner;
                if (callbackHolder != null) {
                    final LoadCallback loadCallback = (LoadCallback)callbackHolder.callback;
                    if (loadCallback != null) {
                        loadCallback.onReady();
                    }
                    break;
                }
                break;
            }
            case 0: {
                // Type 0 accepts any Drawable; it calls onFinish on success and, in onLoadFailed,
                // onStart on failure.
                final Drawable drawable = (Drawable)o;
                final LoadCallback loadCallback2 = (LoadCallback)this.owner;
                if (loadCallback2 != null) {
                    loadCallback2.onFinish();
                    break;
                }
                break;
            }
        }
        // Glide goes on to set the resource or the error drawable itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(final GlideException exception, final Object model, final Target target, final boolean isFirstResource) {
        switch (this.type) {
            default: {
                ((ViewTarget)target).getView().setLayerType(0, null);
                final CallbackHolder callbackHolder = (CallbackHolder)this.owner;
                if (callbackHolder != null) {
                    final LoadCallback loadCallback = (LoadCallback)callbackHolder.callback;
                    if (loadCallback != null) {
                        loadCallback.onStop();
                    }
                    break;
                }
                break;
            }
            case 0: {
                final LoadCallback loadCallback2 = (LoadCallback)this.owner;
                if (loadCallback2 != null) {
                    loadCallback2.onStart();
                    break;
                }
                break;
            }
        }
        return false;
    }
}
