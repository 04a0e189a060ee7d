/*
 * Handles a tap on one lyric report type. It opens a confirm dialog whose message is the type's
 * title. That dialog is handed a PayloadHolder carrying code 13, the report dialog and the chosen
 * type. The owning adapter's host must be an ActionDialogAdapter wrapping a LyricReportDialog, and
 * that dialog's activity hosts the new dialog.
 */
package app.ui.lists;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog.ActionDialogAdapter;
import app.dialog2.ConfigurableDialog;
import app.dialogs2.LyricReportDialog;
import app.model.ConfirmDialogConfig;
import net.welretro.android.R;
import net.welretro.android.struct.entities.LyricReportType;

public final class LyricReportClickListener implements View.OnClickListener{
    public final MultiTypeAdapter2 owner;
    public final LyricReportType reportType;

    public LyricReportClickListener(MultiTypeAdapter2 owner, LyricReportType reportType) {
        this.owner = owner;
        this.reportType = reportType;
    }

    @Override
    public void onClick(View v) {
        LyricReportDialog dialog = (LyricReportDialog) ((ActionDialogAdapter) owner.host).dialog;

        // The confirm dialog is attached to the report dialog's activity, not to the tapped view's
        // context.
        FragmentActivity    ctx =  dialog.activity;

        String header       = AppUtils.getLocalizedString(R.string.lyric_report_header);
        ConfirmDialogConfig config = new ConfirmDialogConfig(
                header,
                reportType.getTitle(),
                AppUtils.getLocalizedString(R.string.confirm),
                AppUtils.getLocalizedString(R.string.cancel),
                0,
                false
        );

        // The payload groups everything the confirm step passes on: code 13, the report dialog and
        // the type that was tapped.
        PayloadHolder listener = new PayloadHolder(13, dialog, reportType);
        ConfigurableDialog dialog1  = new ConfigurableDialog(ctx, config, listener);
        dialog1.show();
    }
}
