package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import net.welretro.android.R;

/**
 * Wraps a context with the style's materialThemeOverlay, then lays any android:theme or app:theme
 * from the same attributes over it.
 */
public final class ThemeOverlayWrapper {
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Processing the first set of attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay is set; the original context is returned unchanged.
        int themeOverlay = a.getResourceId(0, 0);
        a.recycle();
        // If it has the same ID as the context, don't recreate the context. Return the original one.
        final boolean isAlreadyTheSameThemeOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;
        if (themeOverlay != 0 && !isAlreadyTheSameThemeOverlay) {
            // Save it in a custom Theme Wrapper
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlay);
            // Processing the second set of attributes.
            a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int androidThemeId = a.getResourceId(0, 0);
            int appThemeId = a.getResourceId(1, 0);
            a.recycle();
            // Give priority to the "android:theme" attribute over the "app:theme" attribute
            int baseTheme = androidThemeId != 0 ? androidThemeId : appThemeId;
            // Apply this theme to our "wrapped" context
            if (baseTheme != 0) {
                // Forced, so the base theme's values override the overlay's where both set them.
                wrappedContext.getTheme().applyStyle(baseTheme, true);
            }
            // Use it!
            return wrappedContext;
        } else {
            return context;
        }
    }
}
