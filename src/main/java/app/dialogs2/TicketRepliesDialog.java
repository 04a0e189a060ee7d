/*
 * Form for adding a reply, with optional media, to the ticket whose id arrives in the ticketId
 * argument. onViewCreated wires the views and builds a TicketAttachmentController around the
 * recycler and a TicketCloseCallback. Sending validates the text and locks the form, then either
 * continues the controller's upload from uploadIndex or posts the text with addTicketReply;
 * restoreState unlocks the form afterwards. Closing by button or back key asks for confirmation
 * while hasUnsavedInput is true, and the attach button assumes the host is a
 * TicketRepliesActivity.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.callback.SwitchingTextWatcher;
import app.callbacks.AppUtils;
import app.dialog.ActionDialogAdapter;
import app.dialogs.TicketRepliesCallbacks;
import app.ui.SplashDialogTask;
import app.ui.TicketAttachmentController;
import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class TicketRepliesDialog extends BaseDialogFragment implements View.OnClickListener {
    public TicketAttachmentController replyManager;
    public LinearLayout sendButton;
    public RecyclerView recyclerView;
    public FragmentActivity hostActivity;
    public EditText inputField;
    public TextView errorText;
    public View rootView;
    public int ticketId;
    public LinearLayout inputContainer;
    public ImageView attachButton;
    public TicketRepliesCallbacks ticketListener;
    public AVLoadingIndicatorView progressIndicator;
    public TextView statusText;
    public ImageView closeButton;
    public MultiTypeAdapter2 itemAdapter;
    /**
     * Holds the last addTicketReply call so that onDestroy can cancel it.
     */
    public Call pendingCall;


    /**
     * True when the trimmed text is non-empty or any media is selected; e.g. "   " with no media
     * gives false, so the dialog closes without asking.
     */
    public final boolean hasUnsavedInput() {
        return this.inputField.getText().toString().trim().length() != 0 || !this.replyManager.selectedMedia.isEmpty();
    }

    /**
     * true puts the form in its busy state (inputs at 0.5 alpha and disabled, status hidden,
     * progress shown); false restores full alpha, enabled inputs and the status text.
     */
    public final void setInputsEnabled(boolean isActive) {
        if (isActive) {
            this.inputField.setAlpha(0.5F);
            this.attachButton.setAlpha(0.5F);
            this.inputField.setEnabled(false);
            this.inputContainer.setEnabled(false);
            this.attachButton.setEnabled(false);
            this.sendButton.setEnabled(false);
            this.statusText.setVisibility(View.GONE);
            this.progressIndicator.setVisibility(View.VISIBLE);
        } else {
            this.inputField.setAlpha(1.0F);
            this.attachButton.setAlpha(1.0F);
            this.statusText.setVisibility(View.VISIBLE);
            this.inputField.setEnabled(true);
            this.inputContainer.setEnabled(true);
            this.attachButton.setEnabled(true);
            this.sendButton.setEnabled(true);
            this.progressIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131362649) {
            // The previous error and highlight are cleared before each validation, so a corrected
            // input does not keep the old error.
            this.errorText.setVisibility(View.GONE);
            TicketAttachmentController.setHighlight(this.inputContainer, false);
            int len = this.inputField.getText().toString().trim().length();
            // A non-null message is shown with the container highlighted and stops the send; null
            // lets it continue.
            String errorMsg = TicketAttachmentController.getValidationMessage(len, "add_reply_desc_input_type");
            if (errorMsg != null) {
                this.errorText.setVisibility(View.VISIBLE);
                this.errorText.setText(errorMsg);
                TicketAttachmentController.setHighlight(this.inputContainer, true);
                return;
            }

            // When hasInvalidMedia is true, the click stops here and this method shows no message.
            if (!this.replyManager.hasInvalidMedia()) {
                this.setInputsEnabled(true);
                TicketAttachmentController manager2 = this.replyManager;
                // The attachment container is hidden and the controller disabled until
                // restoreState turns enabled back on.
                manager2.setContainerVisible(false);
                manager2.updateUploadIcons(false);
                manager2.enabled = false;
                // With a nonzero controller ticketId the upload resumes at uploadIndex, and no
                // addTicketReply call is made here.
                if (manager2.ticketId != 0) {
                    manager2.uploadNext(manager2.uploadIndex);
                    return;
                }

                String text = J_2.n(this.inputField);
                // The call is stored in pendingCall before it is enqueued, and its response goes
                // to a SplashDialogTask with mode 27.
                this.pendingCall = ApiClient.getApiService().addTicketReply(text, this.ticketId);
                SplashDialogTask task = new SplashDialogTask(this, 27);
                AppUtils.enqueueIfOnline(this.pendingCall, task, this.hostActivity);
            }
        } else if (id == 2131362714) {
            // Tapping the input container focuses the field and shows the keyboard.
            AppUtils.focusAndShowKeyboard(this.inputField, this.hostActivity);
        } else if (id == 2131362411) {
            ((TicketRepliesActivity) this.hostActivity).dataLoader.request(1, "ticket");
        }
    }

    /**
     * Called by TicketCloseCallback on failure and on finish; it re-enables the inputs, restores
     * the upload icons and sets the controller's enabled flag.
     */
    public static void restoreState(TicketRepliesDialog this$0) {
        this$0.setInputsEnabled(false);
        TicketAttachmentController manager = this$0.replyManager;
        manager.updateUploadIcons(true);
        manager.enabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(this.getActivity(), 2131558522, null);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The reply call and the controller's submit and upload calls are all cancelled when the
        // dialog is destroyed, after uploading is set to true.
        AppUtils.cancelCalls(this.pendingCall);
        TicketAttachmentController manager = this.replyManager;
        manager.uploading = true;
        AppUtils.cancelCalls(manager.submitCall, manager.uploadCall);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new TicketKeyListener is set on each resume, so back presses go through the
        // unsaved-input check.
        this.getDialog().setOnKeyListener(new TicketKeyListener(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hostActivity = this.getActivity();
        // Without arguments ticketId stays 0; a bundle that lacks the key also yields 0 from
        // getInt.
        if (this.getArguments() != null) {
            this.ticketId = this.getArguments().getInt("ticketId");
        }

        this.closeButton = this.rootView.findViewById(2131362419);
        this.recyclerView = this.rootView.findViewById(2131363002);
        this.inputField = this.rootView.findViewById(2131362067);
        this.errorText = this.rootView.findViewById(2131363617);
        this.inputContainer = this.rootView.findViewById(2131362714);
        this.attachButton = this.rootView.findViewById(2131362411);
        this.progressIndicator = this.rootView.findViewById(2131362955);
        this.statusText = this.rootView.findViewById(2131363614);
        this.sendButton = this.rootView.findViewById(2131362649);
        this.sendButton.setOnClickListener(this);
        this.attachButton.setOnClickListener(this);
        this.inputContainer.setOnClickListener(this);
        AppUtils.setupDialogHeader(this.getDialog(), view, AppUtils.getLocalizedString(2131886088), 0);
        TicketCloseCallback closeCallback = new TicketCloseCallback(this);
        // The controller is built with a null first argument, this dialog, the recycler and a
        // TicketCloseCallback as its TicketCallback.
        this.replyManager = new TicketAttachmentController(null, this, this.recyclerView, closeCallback);
        ActionDialogAdapter listener = new ActionDialogAdapter(this);
        ArrayList items = this.replyManager.selectedMedia;
        this.itemAdapter = new MultiTypeAdapter2(items, listener, 0);
        J_2.r(this.recyclerView, 1);
        this.recyclerView.setAdapter(this.itemAdapter);
        this.inputField.addTextChangedListener(new SwitchingTextWatcher(this, 8));
        this.statusText.setText(AppUtils.getLocalizedString(2131886893));
        this.closeButton.setOnClickListener(new TicketCloseClickListener(this));
    }
}
