package app.ui;

import models.ShareTarget;

/**
 * Notified with the lyrics line that was selected.
 */
public interface ItemSelectionListener {
    void onItemSelected(ShareTarget line);
    // The other selection a list reports: a filter option.
    default void onFilterSelected(app.filter.FilterOption option) {
    }
}
