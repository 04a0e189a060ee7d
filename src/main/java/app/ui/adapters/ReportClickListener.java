/*
 * Asks for confirmation before a report is sent for one ReportItem. On tap it builds a
 * ConfirmationDialog in the report sheet's host activity. The dialog takes its title from the
 * sheet's subtitle, shows the item's message, and has cancel and send-report buttons. A
 * ReloadOnConfirmListener holding the sheet and the item handles the answer.
 */
package app.ui.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import dialogs.ConfirmationDialog;
import models.DemoDialogInfo;
import net.welretro.android.R;
import net.welretro.android.struct.ReportItem;
import sheets.ReloadOnConfirmListener;
import sheets.ReportSheet;
import sheets.TrackReportListener;

public final class ReportClickListener implements View.OnClickListener {
    public final ReportListAdapter owner;
    public final ReportItem item;

    public ReportClickListener(ReportListAdapter owner, ReportItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a TrackReportListener, or this cast throws; its owner is
        // the ReportSheet that supplies the activity and title.
        TrackReportListener callback = (TrackReportListener) owner.listener;
        ReportSheet outerClass = callback.owner;
        FragmentActivity activity = outerClass.host;
        String title = outerClass.getSubtitle();
        String message = item.getMessage();
        String cancelText = AppUtils.getStringRes(R.string.cancel);
        String okText = AppUtils.getStringRes(R.string.sendReport);
        // The trailing 0 and false are passed to DemoDialogInfo as they are.
        DemoDialogInfo options = new DemoDialogInfo(title, message, cancelText, okText, 0, false);
        ReloadOnConfirmListener listener = new ReloadOnConfirmListener(outerClass, item);
        ConfirmationDialog dialog = new ConfirmationDialog(activity, options, listener);
        dialog.show();
    }
}
