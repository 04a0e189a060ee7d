/*
 * Reads a text appearance style resource into fields and applies it to a TextPaint. The
 * constructor reads size, color, style, font family and shadow from one attribute set, and letter
 * spacing from a second. Font resolution tries a resource font first (loadTypeface), then falls
 * back to a family name or a generic family (ensureTypeface). fetchFontAsync adds an asynchronous
 * fetch whose result arrives through AppearanceFontCallback. typeface and fontLoaded are shared
 * state: once fontLoaded is true, loadTypeface returns the stored typeface without loading again.
 */
package textappearance;

import compat.ActionCallback;
import compat.ResourceFontCompat;

import fonts.ImageLoader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.resources2.StyleableAttrs;

import styling.Analytics;

public final class TextAppearance {
  private static final String TAG = "TextAppearance";

  public float textSize;
  /**
   * Typeface style bits from attribute index 2, 0 when absent. They are applied to every created
   * typeface and drive fake bold and skew.
   */
  public final int textStyle;

  public final ColorStateList textColor;

  /**
   * Generic family used when no named or resource font resolves. 1 means sans serif (the default
   * when unset), 2 serif, 3 monospace, and anything else the default typeface.
   */
  public final int fontFamilyType;
  /**
   * Resource id of the font, 0 when the attribute is not a resource; with 0, fetchFontAsync
   * reports at once.
   */
  public final int fontResId;
  public final String fontFamily;

  /**
   * letterSpacing is applied to the paint only when this is true.
   */
  public final boolean hasLetterSpacing;
  public final float letterSpacing;

  public Typeface typeface;
  /**
   * Once true, loadTypeface returns typeface unchanged. It is set after a load, after an error, or
   * when there is no font resource.
   */
  public boolean fontLoaded = false;

  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;

  public TextAppearance(Context context, int id) {
    TypedArray attributes = context.obtainStyledAttributes(id, StyleableAttrs.attrIds31);
    this.textSize = attributes.getDimension(0, 0.0F);
    this.textColor = Analytics.getColorStateList(context, attributes, 3);
    Analytics.getColorStateList(context, attributes, 4);
    Analytics.getColorStateList(context, attributes, 5);

    this.textStyle = attributes.getInt(2, 0);

    this.fontFamilyType = attributes.getInt(1, 1);

    // The font family is read from index 12 when set, otherwise from index 10.
    int fontFamilyIndex = 12;
    if (!attributes.hasValue(12)) {
      fontFamilyIndex = 10;
    }

    this.fontResId = attributes.getResourceId(fontFamilyIndex, 0);

    // May be null when the attribute is absent; the same index can yield both a resource id and a
    // family string.
    String family = attributes.getString(fontFamilyIndex);
    this.fontFamily = family;

    attributes.getBoolean(14, false);
    this.shadowColor = Analytics.getColorStateList(context, attributes, 6);
    this.shadowDx = attributes.getFloat(7, 0.0F);
    this.shadowDy = attributes.getFloat(8, 0.0F);
    this.shadowRadius = attributes.getFloat(9, 0.0F);
    // Recycled before the second TypedArray is obtained, so no reads from attributes may follow.
    attributes.recycle();

    TypedArray spacingAttributes = context.obtainStyledAttributes(id, StyleableAttrs.attrIds22);
    this.hasLetterSpacing = spacingAttributes.hasValue(0);
    this.letterSpacing = spacingAttributes.getFloat(0, 0.0F);
    spacingAttributes.recycle();
  }

  /**
   * Keeps an existing typeface, otherwise creates one from the family name, otherwise uses the
   * generic family from fontFamilyType, with textStyle applied. Example: no family name and
   * fontFamilyType 2 give SERIF in textStyle.
   */
  public void ensureTypeface() {
    if (typeface == null) {
      if (fontFamily != null) {
        typeface = Typeface.create(fontFamily, textStyle);
      }
    }
    if (typeface != null) {
      return;
    }

    // Fall back to a generic family.
    switch (fontFamilyType) {
      case 3:
        typeface = Typeface.MONOSPACE;
        break;
      case 2:
        typeface = Typeface.SERIF;
        break;
      case 1:
        typeface = Typeface.SANS_SERIF;
        break;
      default:
        typeface = Typeface.DEFAULT;
        break;
    }
    typeface = Typeface.create(typeface, textStyle);
  }

  /**
   * Loads the typeface for this TextAppearance synchronously and marks it as loaded.
   */
  public Typeface loadTypeface(Context context) {
    if (fontLoaded) {
      // Return the typeface that's already set
      return typeface;
    }
    // A restricted context skips the resource load and goes straight to the fallbacks.
    if (!context.isRestricted()) {
      try {
        typeface = ResourceFontCompat.loadFont(context, fontResId);
        if (typeface != null) {
          typeface = Typeface.create(typeface, textStyle);
        }
      } catch (UnsupportedOperationException | Resources.NotFoundException e) {
        // Expected if it is not a font resource.
      } catch (Exception e) {
        Log.d(TAG, "Error loading font " + fontFamily, e);
      }
    }
    // Fall back to the family name or a generic family if no resource font was loaded.
    ensureTypeface();
    // Marked loaded even when only a fallback was found, so the resource is not tried again.
    fontLoaded = true;
    return typeface;
  }

  /**
   * Sets a typeface at once: the resource font if it resolves now, otherwise the fallback. It then
   * reports through callback, immediately with synchronous true when already loaded or when
   * fontResId is 0. Otherwise the result comes through the AppearanceFontCallback passed to
   * ResourceFontCompat.fetchFont.
   */
  public void fetchFontAsync(Context context, ImageLoader callback) {
    if (hasFontResource(context)) {
      loadTypeface(context);
    } else {
      ensureTypeface();
    }
    // No font resource means nothing to fetch, so the fallback typeface is final.
    if (fontResId == 0) {
      fontLoaded = true;
    }
    if (fontLoaded) {
      callback.onFontRetrieved(typeface, true);
      return;
    }

    try {
      ActionCallback fontCallback = new AppearanceFontCallback(this, callback);
      if (context.isRestricted()) {
        // A restricted context does not fetch; code -4 is reported through fontCallback instead.
        fontCallback.failAsync(-4);
        return;
      }
      ResourceFontCompat.fetchFont(context, fontResId, new TypedValue(), 0, fontCallback, false,
          false);
    } catch (Resources.NotFoundException e) {
      // A failure to start the fetch also marks the font loaded, so later loadTypeface calls
      // return the current typeface. Not-found reports 1 and other errors report -3.
      fontLoaded = true;
      callback.onError(1);
    } catch (Exception e) {
      Log.d(TAG, "Error loading font " + fontFamily, e);
      fontLoaded = true;
      callback.onError(-3);
    }

  }

  /**
   * Returns {@code true} if the font resource can be retrieved right away.
   *
   * @param context the current context
   * @return true if the font resource yields a typeface.
   */
  public boolean hasFontResource(Context context) {
    // Asks ResourceFontCompat.fetchFont for the font with no callback; false for fontResId 0 or a
    // restricted context.
    Typeface retrievedTypeface = null;
    if (fontResId != 0) {
      if (!context.isRestricted()) {
        retrievedTypeface = ResourceFontCompat.fetchFont(context, fontResId, new TypedValue(), 0, null,
            false, true);
      }
    }
    return retrievedTypeface != null;
  }

  /**
   * Applies the typeface, text color and shadow of this appearance to the paint.
   */
  public void applyToPaint(Context mContext, TextPaint mPaint, ImageLoader mCallback) {
    // Font first; the color and shadow below use the paint's current drawableState.
    applyFontToPaint(mContext, mPaint, mCallback);

    ColorStateList colors = this.textColor;
    // Picks the color for the paint's drawableState, the default color when no state matches, and
    // black when there is no color list.
    mPaint.setColor(colors != null ? colors.getColorForState(mPaint.drawableState, colors.getDefaultColor()):
            Color.BLACK);

    colors = shadowColor;
    // Without a shadow color this is 0, a fully transparent shadow.
    int tintColor = (colors != null) ?
            colors.getColorForState(mPaint.drawableState,
                    colors.getDefaultColor()) : 0;

    mPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, tintColor);
  }

  /**
   * A font that resolves now is applied directly. Otherwise the fallback is applied at once, and
   * fetchFontAsync may replace it later through PaintFontCallback, so the paint can change after
   * this method returns.
   */
  public void applyFontToPaint(Context context, TextPaint textPaint, ImageLoader callback) {
    if (hasFontResource(context)) {
      Typeface font = loadTypeface(context);
      applyTypefaceToPaint(context, textPaint, font);
      return;
    }
    ensureTypeface();
    applyTypefaceToPaint(context, textPaint, typeface);
    fetchFontAsync(context, new PaintFontCallback(this, context, textPaint, callback));
  }



  public void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface font) {
    Configuration appConfiguration = context.getResources().getConfiguration();
    // Uses the adjusted copy when the helper returns one, otherwise the font as given.
    Typeface newTf = com.bumptech.glide.AppHelpers.maybeCopyWithFontWeightAdjustment(appConfiguration, font);
    if (newTf != null) {
      font = newTf;
    }
    textPaint.setTypeface(font);
    // Emulate the style bits the typeface itself doesn't provide
    int fakeStyle = textStyle & ~font.getStyle();
    textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
    textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
    // textSize is in pixels, as read with getDimension.
    textPaint.setTextSize(textSize);
    if (hasLetterSpacing) {
      textPaint.setLetterSpacing(letterSpacing);
    }
  }
}
