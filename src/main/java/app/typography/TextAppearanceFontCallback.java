/*
 * Wraps a FileCache callback so that a font delivered later is first applied through
 * TextAppearance.applyTypeface to the TextPaint it was requested for. Only then is the wrapped
 * callback told. Failure reasons are passed on unchanged.
 */
package app.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import app.loaders.FileCache;

public final class TextAppearanceFontCallback extends FileCache {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final FileCache callback;

    public TextAppearanceFontCallback(TextAppearance appearance, Context context, TextPaint paint, FileCache callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void setIndicatorColor(int reason) {
        callback.setIndicatorColor(reason);
    }

    @Override
    public final void setTypeface(@NonNull Typeface typeface, boolean fontResolvedSync) {
        appearance.applyTypeface(context, paint, typeface);
        callback.setTypeface(typeface, fontResolvedSync);
    }
}
