/*
 * Reads a text appearance style into fields once and applies it to a TextPaint. The font is tried
 * in order: the font resource when it can be obtained at once, then fontFamilyName through
 * Typeface.create, and finally a generic family chosen by fontFamilyType. When the resource is not
 * available at once, applyFontToPaint draws with the fallback immediately and starts an
 * asynchronous fetch. The fetched font is then applied through TextAppearanceFontCallback.
 * fontResolved records that lookup has finished, after which getFont returns the cached font.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import app.loaders.FileCache;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";
    public final boolean hasLetterSpacing;
    public final int textStyle;
    public final float letterSpacing;
    public float textSize;
    public ColorStateList textColor;
    public Typeface font;
    /**
     * Set when any load path finishes, whether it succeeds or fails. Nothing resets it, so a
     * failed load is not retried.
     */
    public boolean fontResolved = false;
    public final int fontFamilyType;
    /**
     * 0 when the style names no font resource; fetchFont then treats the fallback as resolved at
     * once.
     */
    public final int fontId;
    public final String fontFamilyName;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;

    public TextAppearance(Context context, int resourceId) {
        TypedArray appearance = context.obtainStyledAttributes(resourceId, w7.a_2.H);
        textSize = appearance.getDimension(0, 0);
        textColor = TextAppearanceUtils.loadColorStateList(context, appearance, 3);
        TextAppearanceUtils.loadColorStateList(context, appearance, 4);
        TextAppearanceUtils.loadColorStateList(context, appearance, 5);
        textStyle = appearance.getInt(2, 0);
        fontFamilyType = appearance.getInt(1, 1);
        // Attribute index 12 is preferred and index 10 is used when 12 has no value. The resource
        // id and the name are both read from the chosen index.
        int fontFamilyId = 12;
        if (!appearance.hasValue(fontFamilyId)) {
            fontFamilyId = 10;
        }
        fontId = appearance.getResourceId(fontFamilyId, 0);
        fontFamilyName = appearance.getString(fontFamilyId);
        appearance.getBoolean(14, false);
        shadowColor = TextAppearanceUtils.loadColorStateList(context, appearance, 6);
        shadowDx = appearance.getFloat(7, 0);
        shadowDy = appearance.getFloat(8, 0);
        shadowRadius = appearance.getFloat(9, 0);
        appearance.recycle();
        // The first TypedArray is recycled before this second lookup, which reads letter spacing
        // from a separate attribute set.
        appearance = context.obtainStyledAttributes(resourceId, w7.a_2.w);
        // This flag lets applyTypeface leave the paint's letter spacing untouched when the style
        // sets none, instead of forcing 0.
        hasLetterSpacing = appearance.hasValue(0);
        letterSpacing = appearance.getFloat(0, 0);
        appearance.recycle();
    }

    /**
     * Fills font only when earlier steps left it null, first from fontFamilyName, then from the
     * generic family with textStyle applied. For example, fontFamilyType 4 falls through to
     * Typeface.DEFAULT.
     */
    public final void ensureTypeface() {
        if (font == null && fontFamilyName != null) {
            font = Typeface.create(fontFamilyName, textStyle);
        }
        if (font == null) {
            switch (fontFamilyType) { // 1 = sans, 2 = serif, 3 = mono
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
                    break;
            }
            font = Typeface.create(font, textStyle);
        }
    }

    /**
     * Loads the font resource at most once per instance, and later calls return the cached font.
     * Unsupported or missing resources are ignored, and other exceptions are logged. In every case
     * ensureTypeface supplies a fallback before fontResolved is set.
     */
    public final Typeface getFont(Context context) {
        if (fontResolved) {
            return font;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = c0.g_2.b(context, fontId);
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }
                // When the loaded value is null, font becomes null and ensureTypeface picks the
                // fallback below.
                this.font = font;
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {

            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }
        }
        ensureTypeface();
        fontResolved = true;
        return font;
    }

    /**
     * Delivers a typeface to callback either at once, through setTypeface with true, or later
     * through the anonymous callback's d with false. Failures reach setIndicatorColor with a
     * reason code. font already holds the fallback from ensureTypeface before the asynchronous
     * request starts.
     */
    public final void fetchFont(Context context, @NonNull final FileCache callback) {
        if (isFontAvailable(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }
        // With no font resource there is nothing to fetch, so the fallback counts as resolved.
        if (fontId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.setTypeface(font, true);
            return;
        }
        try {
            c0.g_2.e_2 fontCallback = new c0.g_2.e_2() {
                @Override
                public void c(int reason) {
                    fontResolved = true;
                    callback.setIndicatorColor(reason);
                }

                @Override
                public void d(@NonNull Typeface typeface) {
                    font = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callback.setTypeface(font, false);
                }
            };
            ThreadLocal<TypedValue> typedValueCache = c0.g_2.a;
            // Restricted contexts cannot load font resources, so report the failure right away
            if (context.isRestricted()) {
                fontCallback.a(-4);
            } else {
                c0.g_2.c(context, fontId, new TypedValue(), Typeface.NORMAL, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource reports reason 1 and any other exception reason -3. Both mark the
            // font resolved, so getFont afterwards returns the fallback.
            fontResolved = true;
            callback.setIndicatorColor(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.setIndicatorColor(-3);
        }
    }

    /**
     * True only when fontId is non-zero, the context is not restricted and the c0.g_2.c call
     * returns a non-null typeface.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface fontTypeface = null;
        if (fontId != 0) {
            ThreadLocal<TypedValue> typedValueCache = c0.g_2.a;
            if (!context.isRestricted()) {
                fontTypeface = c0.g_2.c(context, fontId, new TypedValue(), Typeface.NORMAL, null, false, true);
            }
        }
        return fontTypeface != null;
    }

    public final void updateDrawState(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull FileCache callback) {
        applyFontToPaint(context, textPaint, callback);
        // Both colors are picked for the paint's drawableState, so state-dependent color lists
        // take effect. Without a list, the text is black and the shadow transparent.
        int textColor = this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : Color.BLACK;
        textPaint.setColor(textColor);
        int shadowColor = this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : Color.TRANSPARENT;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * When the font is not available at once, the paint gets the fallback now. The fetched font is
     * applied to the same paint later by TextAppearanceFontCallback.
     */
    public final void applyFontToPaint(@NonNull Context context, @NonNull TextPaint paint, @NonNull FileCache callback) {
        if (isFontAvailable(context)) {
            applyTypeface(context, paint, getFont(context));
        } else {
            ensureTypeface();
            applyTypeface(context, paint, font);
            final TextAppearanceFontCallback textAppearanceFontCallback = new TextAppearanceFontCallback(this, context, paint, callback);
            fetchFont(context, textAppearanceFontCallback);
        }
    }

    public final void applyTypeface(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull Typeface typeface) {
        // TypefaceAdjuster may replace the typeface for the current configuration; a null result
        // keeps the original.
        Typeface adjustedTypeface = TypefaceAdjuster.adjust(context.getResources().getConfiguration(), typeface);
        if (adjustedTypeface != null) {
            typeface = adjustedTypeface;
        }
        textPaint.setTypeface(typeface);
        // Only styles the typeface lacks are faked. For example, textStyle BOLD|ITALIC (3) on a
        // BOLD (1) typeface gives 3 & ~1 = 2. The paint is then skewed by -0.25 but not
        // fake-bolded.
        int fakeStyle =  textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing)
            textPaint.setLetterSpacing(letterSpacing);
    }
}
