/*
 * Carries the LyricsController into LyricsAdapter, which receives it as its lyric-click listener.
 */
package lyrics.sync;

import app.ui.adapters.LyricsAdapter;

public final class LyricsAdapterCallback implements LyricsAdapter.OnLyricClickListener {

    public final LyricsController controller;

    public LyricsAdapterCallback( LyricsController controller ) {
        this.controller = controller;
    }

}
