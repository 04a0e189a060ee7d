/*
 * Shows the attachment limits for a support ticket and, on submit, asks the upload flow to open
 * the file picker. The limits come from the ticket file settings, and each label is made visible
 * only when its limit is non-zero. Submit reaches the picker through uploadFlow, whose target must
 * be a TaggedDispatcher that wraps a TicketAttachmentController.
 */
package app.dialogs2;

import app.callbacks.AppUtils;
import app.ui.MultiCallbackAdapter;
import app.ui.TaggedDispatcher;
import app.ui.TicketAttachmentController;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.struct.entities.TicketFiles;

public class TicketAttachmentsDialog extends BaseDialogFragment implements View.OnClickListener {

    public LinearLayout submitRow;
    public TextView sizeText, countText;
    public MultiCallbackAdapter uploadFlow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(this.getActivity(), R.layout.dialog_ticket_media_selector, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity();
        sizeText = view.findViewById(R.id.maxFileSize);
        submitRow = view.findViewById(R.id.submitBtn);
        countText = view.findViewById(R.id.maxFileCount);
        submitRow.setOnClickListener(this);
        TicketFiles ticketFile = app.cursor.AppUtils.getTicketFiles();
        int maxFileSize = 0;
        int maxFileCount = 0;

        // Without ticket file settings both limits stay 0, so neither label is changed.
        if (ticketFile != null) {
            // Integer division by 1000 drops the remainder. An allowed size of 5500 shows "5Mb ",
            // while anything under 1000 gives 0 and the size label is left unchanged.
            maxFileSize = ticketFile.getAllowedMaxSize() / 1000;
            maxFileCount = ticketFile.getAllowedCount();
        }

        if (maxFileSize != 0) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(AppUtils.getLocalizedString(R.string.max_file_size) + " " + maxFileSize + "Mb ");
        }

        if (maxFileCount != 0) {
            countText.setVisibility(View.VISIBLE);
            // The count is placed inside a fixed parenthesised label, so a count of 3 appears as 3
            // within that text.
            countText.setText("(حداکثر " + maxFileCount + " فایل" + ")");
        }
        Dialog dialog = this.getDialog();
        String title = AppUtils.getLocalizedString(R.string.contact_us);
        int iconResId = R.drawable.ic_mood;

        // The header uses the localized contact-us title and the mood icon.
        AppUtils.setupDialogHeader(dialog, view, title, iconResId);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the submit row are ignored.
        if (v.getId() != R.id.submitBtn) {
            return;
        }

        TaggedDispatcher outer = (TaggedDispatcher) this.uploadFlow.target;
        TicketAttachmentController inner = (TicketAttachmentController) outer.target;
        // Passes true to launchPicker. The dialog is dismissed after the picker has been
        // requested.
        inner.uploadConfig.launchPicker(true);
        this.dismiss();
    }
}
