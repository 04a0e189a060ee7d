/*
 * Collects a report description and validates it before passing it on. onViewCreated pairs the
 * description field with its error text so errors clear as the user edits, and attaches a text
 * watcher. On submit, the field is checked with markBlankFields, and the error text and a red or
 * white background show the result. Only a description that passes is written into the Report held
 * by reportSubmitter and sent to the owning ReportDialog3 for confirmation. reportSubmitter must
 * be set before submit is pressed.
 */
package app.dialogs2;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callback.SwitchingTextWatcher;
import app.callbacks.AppUtils;
import app.reports.CollectionCallback;
import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.InputError;
import net.welretro.android.struct.entities.Report;

public class ReportDialog extends BaseDialogFragment implements View.OnClickListener {
    public EditText descriptionInput;
    public TextView errorText;
    public io.sentry.hints.FormValidator reportValidator;
    public CollectionCallback reportSubmitter;
    public FrameLayout submitButton;

    public View dialogView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and kept in dialogView.
        dialogView = View.inflate(this.getActivity(), R.layout.dialog_report, null);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity();
        errorText = view.findViewById(R.id.data_error);
        TextView reportTitle = view.findViewById(R.id.title);
        AVLoadingIndicatorView progress = view.findViewById(R.id.progress);
        submitButton = view.findViewById(R.id.submit_button);
        descriptionInput = view.findViewById(R.id.description);
        submitButton.setOnClickListener(this);
        Dialog dialog = this.getDialog();


        String localizedString = AppUtils.getLocalizedString(R.string.report_description_summery);
        // The header uses the localized report summary title and the report icon.
        AppUtils.setupDialogHeader(dialog,view, localizedString,R.drawable.ic_report);
        reportValidator = new io.sentry.hints.FormValidator();

        java.util.ArrayList<InputError> reportFields = new java.util.ArrayList<InputError>();

        String errorMessage = AppUtils.getLocalizedString(R.string.report_description_hint);
        // Each InputError ties the input, its error view and the hint text used as the error
        // message.
        reportFields.add(new InputError(descriptionInput, errorText, errorMessage));

        io.sentry.hints.FormValidator.hideErrorsOnEdit(reportFields);
        // SwitchingTextWatcher is built with this dialog and code 6.
        descriptionInput.addTextChangedListener(new SwitchingTextWatcher(this,6));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            // The field list is rebuilt on each click instead of reusing the one from
            // onViewCreated.
            java.util.ArrayList<InputError> reportFields = new java.util.ArrayList<InputError>();

            String errorMessage = AppUtils.getLocalizedString(R.string.report_description_hint);
            reportFields.add(new InputError(descriptionInput, errorText, errorMessage));

            // The returned flag is treated as "has error" and drives the error visibility, the
            // background and whether the report is sent.
            boolean hasError = io.sentry.hints.FormValidator.markBlankFields(reportFields);
            String message = AppUtils.getLocalizedString(R.string.report_description_hint);

            if (hasError) {
                errorText.setVisibility(View.VISIBLE);
            } else {
                errorText.setVisibility(View.GONE);
            }

            // The message is set on every click, even when the error view has just been hidden.
            errorText.setText(message);

            int drawableId = hasError ? R.drawable.device_list_item_bg_red : R.drawable.device_list_item_bg_white;
            Drawable background = MyApplication.appContext.getDrawable(drawableId);
            descriptionInput.setBackground(background);

            if (!hasError) {
                CollectionCallback this0 = this.reportSubmitter;
                String description = descriptionInput.getText().toString();

                // The casts require reportSubmitter.report to be a Report and its holder to be a
                // TargetCallbackHolder whose target is a ReportDialog3. Any other setup throws
                // ClassCastException.
                Report requestReportMessage = (Report) this0.report;
                requestReportMessage.setDescription(description);

                ReportDialog3 confirmDialog = (ReportDialog3) ((io.sentry.android.replay.util.TargetCallbackHolder) this0.holder).target;
                ReportDialog3.showConfirmation(confirmDialog, requestReportMessage);
            }
        }
    }
}
