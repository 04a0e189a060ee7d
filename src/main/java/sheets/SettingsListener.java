/*
 * Holds the quality sheet as its QualityAdapter selection listener, with no other state or
 * methods.
 */
package sheets;

import app.ui.adapters.QualityAdapter;

public final class SettingsListener implements QualityAdapter.QualitySelectionListener {
    public final QualitySheet listener;

    public SettingsListener(QualitySheet qualitySheet) {
        this.listener = qualitySheet;
    }
}
