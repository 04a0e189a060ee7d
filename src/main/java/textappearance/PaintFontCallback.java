/*
 * Callback that TextAppearance.applyFontToPaint hands to fetchFontAsync. When the font arrives, it
 * applies it to the stored TextPaint through applyTypefaceToPaint, which handles weight
 * adjustment, fake bold or italic, size and letter spacing. It then forwards the typeface and the
 * synchronous flag to the wrapped callback. Errors are forwarded unchanged and leave the paint as
 * it was.
 */
package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.ImageLoader;

public final class PaintFontCallback extends ImageLoader {

    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final ImageLoader callback;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, ImageLoader callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        TextAppearance textAppearance = this.appearance;
        Context appearanceContext = this.context;
        TextPaint textPaint = this.paint;
        textAppearance.applyTypefaceToPaint(appearanceContext, textPaint, typeface);
        this.callback.onFontRetrieved(typeface, synchronous);
    }

    @Override
    public final void onError(int reason) {
        this.callback.onError(reason);
    }
}
