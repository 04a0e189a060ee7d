/*
 * Tints drawables through the AndroidX compatibility helpers. applyTint puts a color state list
 * and an optional blend mode on a wrapped, mutated drawable. setTintColor sets or clears one tint
 * color, and on API 21 it uses a color filter instead.
 */
package app.drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableTintUtils
{
    public static Drawable applyTint(Drawable drawable, final ColorStateList list, final PorterDuff.Mode mode) {
        // This flag is only used when no tint list is given, and it mutates the drawable only
        // below API 23.
        final boolean forceMutate = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        if (list != null) {
            // Wrapping and then mutating keeps the tint from spreading to other drawables that
            // share the same constant state. The caller must use the returned object, which may
            // differ from the one passed in.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(drawable, list);
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
            return drawable;
        }
        if (forceMutate) {
            drawable.mutate();
        }
        return drawable;
    }
    
    public static void setTintColor(final Drawable drawable, final int color) {
        // A color of 0 clears any tint rather than tinting fully transparent.
        final boolean hasColor = color != 0;
        // API 21 uses a plain color filter instead of tinting.
        if (Build.VERSION.SDK_INT == 21) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            else {
                drawable.setColorFilter((ColorFilter)null);
            }
        }
        else if (hasColor) {
            DrawableCompat.setTint(drawable, color);
        }
        else {
            DrawableCompat.setTintList(drawable, (ColorStateList)null);
        }
    }
}
