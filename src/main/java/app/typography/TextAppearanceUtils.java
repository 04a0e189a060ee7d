/*
 * Static helpers for styled attributes: a font-scale check, and loaders that resolve drawables and
 * color state lists through the compat libraries before falling back to the TypedArray's own
 * getter.
 */
package app.typography;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TintTypedArray;

public final class TextAppearanceUtils {

    /**
     * True at a font scale of 1.3 or above, such as 1.3 or 1.5, and false at 1.15.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Prefers the drawable that AppCompatResources.getDrawable resolves from the attribute's resource id. It falls back
     * to TypedArray.getDrawable when the attribute is absent, holds no resource id, or that lookup
     * returns null.
     */
    public static Drawable loadDrawable(@NonNull Context context, @NonNull TypedArray values, int index) {
        if (values.hasValue(index)) {
            int resourceId = values.getResourceId(index, 0);
            // A value that is not a resource reference, such as an inline color, gives id 0 and
            // goes straight to the TypedArray getter.
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return values.getDrawable(index);
    }

    /**
     * Uses the same fallback order as loadDrawable, resolving the color through ContextCompat.getColorStateList.
     */
    public static ColorStateList loadColorStateList(@NonNull Context context, @NonNull TypedArray values, int index) {
        if (values.hasValue(index)) {
            int resourceId = values.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // Also reached when the attribute is absent, in which case the result is null.
        return values.getColorStateList(index);
    }

    /**
     * Does the same lookup as loadColorStateList, for attributes read through a TintTypedArray.
     */
    public static ColorStateList loadColorStateListCompat(@NonNull Context context, @NonNull TintTypedArray values, int index) {
        if (values.hasValue(index)) {
            int resourceId = values.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return values.getColorStateList(index);
    }

}
