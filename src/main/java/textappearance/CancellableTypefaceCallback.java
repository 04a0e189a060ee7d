/*
 * Font callback that passes the retrieved typeface to a TypefaceCallback, or on failure the
 * fallback typeface given at construction. Setting the public cancelled flag before a result
 * arrives suppresses both paths, so results arriving after cancellation reach nobody. The
 * synchronous flag is ignored.
 */
package textappearance;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

public final class CancellableTypefaceCallback extends TextAppearanceFontCallback {

    public final Typeface typeface;
    public final TypefaceCallback callback;
    public boolean cancelled;

    public CancellableTypefaceCallback(TypefaceCallback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface retrievedTypeface, boolean synchronous) {
        if (!this.cancelled) {
            this.callback.applyTypeface(retrievedTypeface);
        }

    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Fall back to the typeface given at construction
        if (!this.cancelled) {
            this.callback.applyTypeface(this.typeface);
        }

    }
}
