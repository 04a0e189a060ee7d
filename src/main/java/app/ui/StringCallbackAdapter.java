/*
 * Artist sort sheet listener built around one of two caller callbacks; each constructor sets its
 * one field and leaves the other null.
 */
package app.ui;

import sheets.ArtistSortSheet;

public final class StringCallbackAdapter implements ArtistSortSheet.SortListener {
    public final DialogLauncher.OnStringResult listener;

    public StringCallbackAdapter(DialogLauncher.OnStringResult listener) {
        this.listener = listener;
        this.callback = null;
    }

    /**
     * What the artist sort sheet calls with the sort picked.
     */
    public final DialogLauncher.SelectionListener callback;

    public StringCallbackAdapter(DialogLauncher.SelectionListener callback) {
        this.listener = null;
        this.callback = callback;
    }
}
