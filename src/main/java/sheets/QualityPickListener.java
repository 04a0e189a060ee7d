package sheets;

import app.ui.DialogLauncher;
import app.ui.FilterCallback;
import app.ui.QualityOptionsHandler;

/**
 * Receives the quality picked for the player options sheet. Only onTypeSet does anything.
 */
public final class QualityPickListener implements DialogLauncher.TypeDialogListener {
    public final QualityClickListener clickListener;

    public QualityPickListener(QualityClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onNameSet(String name) {
    }

    @Override
    public void onTypeSet(int quality) {
        // For example, 128 shows "128 kbps". The cast chain needs the listener to be a
        // FilterCallback whose target is a QualityOptionsHandler.
        this.clickListener.sheet.qualityText.setText(quality + " kbps");
        ((QualityOptionsHandler) ((FilterCallback) this.clickListener.sheet.listener).target).owner.controller.refresh();
    }

    @Override
    public void onDismiss() {
    }
}
