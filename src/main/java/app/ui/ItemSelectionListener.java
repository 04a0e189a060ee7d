package app.ui;

import app.model.LyricsLine;

/**
 * Notified with the lyrics line that was selected.
 */
public interface ItemSelectionListener {
    void onItemSelected(LyricsLine line);
}
