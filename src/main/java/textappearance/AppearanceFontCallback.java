/*
 * Completion callback for TextAppearance.fetchFontAsync. On success it applies the text style to
 * the fetched font, stores it on the appearance and forwards it as asynchronous. On failure it
 * forwards the reason. Both paths set fontLoaded, so later loadTypeface calls reuse the stored
 * typeface.
 */
package textappearance;

import compat.ActionCallback;

import fonts.ImageLoader;

import android.graphics.Typeface;

public final class AppearanceFontCallback extends ActionCallback {

    public final TextAppearance appearance;
    public final ImageLoader callback;

    public AppearanceFontCallback(TextAppearance appearance, ImageLoader callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.typeface = typeface;
        appearance.fontLoaded = true;
        callback.onFontRetrieved(appearance.typeface, false);
    }

    @Override
    public final void onError(int reason) {
        appearance.fontLoaded = true;
        callback.onError(reason);
    }
}
