/*
 * A bottom sheet for writing a reply to a ticket, with optional file attachments. A
 * TicketAttachmentManager owns the file list, which UploadAttachAdapter displays, and it reports
 * back through TicketReplyInputCallback. Tapping send checks the text, then the files, and locks
 * the inputs. It then starts the uploads when the manager has a ticket id, or posts the text
 * directly with addTicketReply. Closing with text or files present asks for confirmation first,
 * and onDestroy cancels any request still running.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import utils.AppUtils;
import app.ui.TicketAttachmentManager;
import app.ui.adapters.UploadAttachAdapter;
import dialogs.ConfirmationDialog;
import network.ApiClient;
import network.ApiResponse;
import net.welretro.android.R;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.struct.TicketReplyResponse;

public class TicketReplyInputSheet extends BaseBottomSheet implements View.OnClickListener {

    public static final int noValue = 0;

    public View sheetView;
    public FragmentActivity activity;
    public ImageView attachButton;
    /**
     * Called by TicketReplyInputCallback when a reply is submitted, so the caller must set it
     * before then.
     */
    public TicketAttachmentManager.TicketAttachmentListener replyCallback;
    public TicketAttachmentManager replyController;
    public UploadAttachAdapter attachAdapter;
    public RecyclerView attachList;
    public EditText textInput;
    public LinearLayout sendButton, inputBox;
    public TextView subjectError, statusText;
    public AVLoadingIndicatorView progress;
    /**
     * Read from the arguments under "ticketId"; it stays 0 when no arguments were passed.
     */
    public int ticketId;
    /**
     * Kept so that onDestroy can cancel the direct reply request.
     */
    public Call<ApiResponse<TicketReplyResponse>> pendingRequest;
    public ImageView closeButton;

    /**
     * Returns the sheet to its editable state. It enables the inputs, shows the attachments'
     * remove icons again and marks the manager active, which undoes the lock applied when sending.
     */
    public static void resetSendState(TicketReplyInputSheet sheet) {
        sheet.setInputEnabled(false);
        sheet.replyController.updateRemoveIcons(true);
        sheet.replyController.active = true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_attach:
                ((TicketRepliesActivity) activity).dataLoader.request(1, "ticket");
                break;

            case R.id.ll_input:

                AppUtils.focusAndShowKeyboard(activity, textInput);
                break;

            case R.id.ll_button:

                // The error and red border from an earlier attempt are cleared before checking
                // again.
                subjectError.setVisibility(View.GONE);
                TicketAttachmentManager.setErrorBorder(inputBox, false);

                boolean validBody = false;

                // The text is trimmed, so input made only of whitespace counts as length 0.
                int inputLength = textInput.getText().toString().trim().length();

                // A non-null result is the message to show; null means the length passed.
                String emptyError = TicketAttachmentManager.validateInput(inputLength, "add_reply_desc_input_type");
                if (emptyError != null) {
                    subjectError.setVisibility(View.VISIBLE);
                    subjectError.setText(emptyError);
                    TicketAttachmentManager.setErrorBorder(inputBox, true);
                } else {
                    validBody = true;
                }

                // files are only checked once the text is valid
                boolean sendRequestNow = validBody && !replyController.checkInvalidFiles();

                if (sendRequestNow) {
                    // Passing true dims and disables the text, attach and send controls and
                    // replaces the status label with the progress indicator.
                    setInputEnabled(true);
                    replyController.setMaxFileVisible(false);
                    replyController.updateRemoveIcons(false);
                    replyController.active = false;
                    // When the manager has a ticket id, sending starts with the uploads from
                    // uploadIndex. Otherwise the text goes out at once with this sheet's ticketId.
                    if (replyController.ticketId != 0) {
                        replyController.uploadNext(replyController.uploadIndex);
                    } else {
                        String ticketText = androidx.datastore.preferences.protobuf.J_2.n(textInput);
                        pendingRequest = ApiClient.getApi().addTicketReply(ticketText, ticketId);
                        // The call is kept in pendingRequest so that onDestroy can cancel it.
                        AppUtils.executeRequest(pendingRequest, new CollectionRequestCallback(this), activity);
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sheetView = View.inflate(getActivity(), R.layout.bottom_sheet_ticket_reply_input, null);
        return sheetView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Covers the case where the sheet is destroyed while a request is still running.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        // Marks the manager cancelled, then cancels each of its two calls that exists; either one
        // may be null.
        replyController.cancelled = true;
        Call[] requests = {replyController.completeCall, replyController.uploadCall};
        for (Call request : requests) {
            if (request != null) {
                request.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogKeyListener(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            ticketId = bundle.getInt("ticketId");
        }

        closeButton = (ImageView) sheetView.findViewById(R.id.img_bottomSheetClose);
        attachList = (RecyclerView) sheetView.findViewById(R.id.rec_attach);
        textInput = (EditText) sheetView.findViewById(R.id.edt_text);
        subjectError = (TextView) sheetView.findViewById(R.id.txt_subjectError);
        inputBox = (LinearLayout) sheetView.findViewById(R.id.ll_input);
        attachButton = (ImageView) sheetView.findViewById(R.id.img_attach);
        progress = (AVLoadingIndicatorView) sheetView.findViewById(R.id.prg_buttons);
        statusText = (TextView) sheetView.findViewById(R.id.txt_status);
        sendButton = (LinearLayout) sheetView.findViewById(R.id.ll_button);

        sendButton.setOnClickListener(this);
        attachButton.setOnClickListener(this);
        inputBox.setOnClickListener(this);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.MessageText), 0);

        this.replyController = new TicketAttachmentManager(null, this, this.attachList,
                new TicketReplyInputCallback(this));

        // The adapter is built from replyController.files, so it must be created after the
        // manager.
        this.attachAdapter = new UploadAttachAdapter(replyController.files,
                new AttachItemCallback(this));

        androidx.datastore.preferences.protobuf.J_2.r(this.attachList, 1);
        this.attachList.setAdapter(attachAdapter);

        textInput.addTextChangedListener(new CancelableTextWatcher(this));

        // The status label starts as send; onFilesChanged in TicketReplyInputCallback later
        // changes it to retry.
        statusText.setText(AppUtils.getStringRes(R.string.send));

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Content means non-blank text or at least one attached file. Only then is a
                // discard confirmation shown; otherwise the sheet closes at once.
                if (hasContent()) {

                    models.DemoDialogInfo hint = androidx.appcompat.widget.ConfirmationTexts.discardReply();
                    ConfirmationDialog confirmationDialog = new ConfirmationDialog(activity, hint,
                            new ConfirmDialogCallback(TicketReplyInputSheet.this));
                    confirmationDialog.show();

                } else {
                    dismiss();
                }


            }
        });
    }

    /**
     * For example, text of two spaces with no files trims to length 0 and returns false, while the
     * same text with one file returns true.
     */
    public final boolean hasContent() {
        int inputLength = textInput.getText().toString().trim().length();
        boolean noInputExists = (inputLength == 0) && replyController.files.isEmpty();
        return !noInputExists;
    }

    /**
     * Passing true locks the form while a send runs: the controls drop to half alpha and are
     * disabled, and the status label gives way to the progress indicator. Passing false restores
     * full alpha, enables the controls and hides the progress indicator.
     */
    public final void setInputEnabled(boolean successfulRequest) {

        if (successfulRequest) {
            textInput.setAlpha(0.5f);
            attachButton.setAlpha(0.5f);
            textInput.setEnabled(false);
            inputBox.setEnabled(false);
            attachButton.setEnabled(false);
            sendButton.setEnabled(false);
            statusText.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            textInput.setAlpha(1);
            attachButton.setAlpha(1);
            statusText.setVisibility(View.VISIBLE);
            textInput.setEnabled(true);
            inputBox.setEnabled(true);
            attachButton.setEnabled(true);
            sendButton.setEnabled(true);
            progress.setVisibility(View.GONE);
        }
    }

    /** Attachment row events of this sheet: a removed row leaves the upload list. */
    public static final class AttachItemCallback implements ticket.AttachmentAdapter.Listener {
        public final TicketReplyInputSheet sheet;

        public AttachItemCallback(TicketReplyInputSheet sheet) {
            this.sheet = sheet;
        }

        @Override
        public void onAttachmentClicked(net.welretro.android.struct.MediaFile file) {
        }

        @Override
        public void onAttachmentRemoved(int position) {
            // The adapter and the attachment manager share one list, so the position is the same.
            sheet.replyController.removeFile(position);
        }
    }
}
