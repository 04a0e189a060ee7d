/*
 * Callback contract carrying either a result with a TrackOptionsDialog2 sheet or a plain action.
 */
package app.ui;

import app.dialogs2.TrackOptionsDialog2;

public interface ActionListener {
    void onResult(TrackOptionsDialog2 sheet);

    void onAction();
}
