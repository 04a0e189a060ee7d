package app.report;

import android.view.View;

import app.dialogs2.ReportDialog3;
import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.struct.entities.Report;

/**
 * A tap on a report reason asks the report dialog that lists it for confirmation. The adapter's
 * listener is the dialog's TargetCallbackHolder (kind 28), which holds the dialog in target.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 owner;
    public final Report report;

    public ReportClickListener(MultiTypeAdapter2 owner, Report report) {
        this.owner = owner;
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        ReportDialog3 dialog = (ReportDialog3) ((io.sentry.android.replay.util.TargetCallbackHolder) owner.listener).target;
        ReportDialog3.showConfirmation(dialog, report);
    }
}
