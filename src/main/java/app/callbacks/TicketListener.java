/*
 * Maps the two buttons of a ticket confirmation dialog to the actions stored in its DialogContent
 * and runs each through AppUtils.handlePlanAction.
 */
package app.callbacks;

import net.welretro.android.activities.TicketActivity;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.DialogContent;
import utils.AppUtils;
import dialogs.ConfirmationDialog;

public final class TicketListener implements ConfirmationDialog.ConfirmationListener {
    public final TicketActivity activity;
    public final DialogContent item;

    public TicketListener(TicketActivity activity, DialogContent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onNegative() {
        // The negative button runs btn1Action and the positive button runs btn2Action, so the
        // first configured button acts as the negative one.
        AppAction action = item.getBtn1Action();
        AppUtils.handlePlanAction(this.activity, action);
    }

    @Override
    public void onPositive() {
        AppAction action = item.getBtn2Action();
        AppUtils.handlePlanAction(this.activity, action);
    }
}
