/*
 * On click of a report option, shows a confirmation dialog asking whether to send that report. The
 * dialog takes its title from lyric_error_report, its body from the option's sync title, and has
 * cancel and send-report buttons. A ReportConfirmListener holding the sheet and the option handles
 * the confirm.
 */
package app.ui.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import models.DemoDialogInfo;
import dialogs.ConfirmationDialog;

import net.welretro.android.R;
import net.welretro.android.struct.SyncableItem;
import sheets.ReportConfirmListener;
import sheets.ReportSheet2;

public final class ReportClickListener2 implements View.OnClickListener {

    public final ReportOptionAdapter owner;    public final SyncableItem report;

    public ReportClickListener2(ReportOptionAdapter owner, SyncableItem report) {
        this.owner = owner;
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // The cast holds when the adapter was built through its constructor, which only accepts a
        // ReportSheet2.OptionListener; the sheet it exposes supplies both the activity and the
        // confirm target.
        ReportSheet2.OptionListener optionListener = (ReportSheet2.OptionListener) owner.listener;

        FragmentActivity activity = optionListener.sheet.activity;

        // The trailing 0 and false are passed to DemoDialogInfo unchanged.
        ConfirmationDialog dialog =
                new ConfirmationDialog(
                        activity,
                        new DemoDialogInfo(
                                AppUtils.getStringRes(R.string.lyric_error_report),
                                report.getSyncTitle(),
                                AppUtils.getStringRes(R.string.cancel),
                                AppUtils.getStringRes(R.string.sendReport),
                                0,
                                false
                        ), new ReportConfirmListener(optionListener.sheet, report));
        dialog.show();
    }

}
