package app.typography;

import android.graphics.Typeface;

import app.loaders.FileCache;

/**
 * Passes a loaded typeface, or the fallback typeface on failure, to a listener unless cancelled.
 */
public final class TypefaceCallback extends FileCache {

    /**
     * Receives the typeface once loading ends, whether it succeeded or failed.
     */
    public final TypefaceListener listener;

    /**
     * The typeface passed on when a failure reason arrives instead of a font.
     */
    public final Typeface typeface;

    /**
     * Once true, later results are dropped. Nothing in this class sets it, so it is set from
     * outside.
     */
    public boolean cancelled;

    public TypefaceCallback(TypefaceListener listener, Typeface typeface) {
        this.typeface = typeface;
        this.listener = listener;
    }

    @Override
    public final void setIndicatorColor(int reason) {
        if (!cancelled) {
            listener.onFontLoaded(typeface);
        }
    }

    @Override
    public final void setTypeface(Typeface font, boolean fontResolvedSync) {
        if (!cancelled) {
            listener.onFontLoaded(font);
        }
    }

    public interface TypefaceListener {
        void onFontLoaded(Typeface typeface);
    }
}
