/*
 * Resends a report from a ReportSheet when the user picks the negative option of a confirmation
 * dialog. It shows the loading state, builds the request through the sheet's createReportCallback
 * and routes the result to ReportCallback; the positive option does nothing.
 */
package sheets;

import utils.AppUtils;
import dialogs.ConfirmationDialog;
import net.welretro.android.struct.ReportItem;

public final class ReloadOnConfirmListener implements ConfirmationDialog.ConfirmationListener {
    public final ReportItem request;
    public final ReportSheet owner;

    public ReloadOnConfirmListener(ReportSheet owner, ReportItem request) {
        super();
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onNegative() {
        AppUtils.setAlphaCenterLoading(this.owner.getView(), true);
        AppUtils.executeRequest(this.owner.createReportCallback(this.request), new ReportCallback(this.owner), this.owner.host);
    }

    @Override
    public void onPositive() {
    }
}
