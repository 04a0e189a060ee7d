package dialogs;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.CreditExpiredDialog;

/**
 * The daily promote notice of the older dialogs-config callback (GiftResponseCallback): the live
 * CreditExpiredDialog, which records the day it was shown.
 */
public final class PromoteDialog {
    public final CreditExpiredDialog dialog;

    public PromoteDialog(FragmentActivity activity) {
        this.dialog = new CreditExpiredDialog(activity);
    }

    public void show() {
        this.dialog.show();
    }
}
