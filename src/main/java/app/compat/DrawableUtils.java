package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookups for view backgrounds.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** The drawable resource resId, themed for context, to set as a view background. */
    public static Drawable getBackgroundDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
