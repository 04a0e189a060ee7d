package app.ui.lists;

import model.TrackInfo;

/**
 * TrackAdapter rows call onItemAction on a tap and onNameSelected on a mode-0 long press.
 */
public interface MediaActionListener {
    void onNameSelected(String title);

    void onItemAction(TrackInfo track);
}
