/*
 * Every text change from the fields this watcher serves is handled in afterTextChanged;
 * beforeTextChanged and onTextChanged change nothing. Mode 0 auto-submits a verification code, 1
 * passes the text to a TextResultListener, and 2 re-sorts a file or playlist list. Modes 5 to 7
 * reset the error styling of dialog inputs, and every other mode updates a ticket reply dialog.
 * mode and owner are final, so one watcher always acts on the same object in the same way.
 */
package app.callback;

import app.screens.FileManagerFragment;
import app.screens.PlaylistFragment;

import app.ui.SearchFilterHolder;
import app.ui.TextResultListener;
import app.ui.TicketAttachmentController;

import app.dialogs2.PlanCodeDialog;
import app.dialogs2.ReportDialog;
import app.dialogs2.ReportDialog2;
import app.dialogs2.TicketRepliesDialog;

import concurrent.DelegatingListener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;



import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

/**
 * One watcher class for many inputs. mode picks the owner type and the reaction, and owner has to
 * match the mode or the cast throws. The copies of TextInputLayout's and SearchView's own watchers
 * (modes 3 and 4, which nothing created) are left to those libraries.
 */
public final class SwitchingTextWatcher implements TextWatcher {
    public final int mode;
    public final Object owner;

    public SwitchingTextWatcher(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void afterTextChangedInSearchView(Editable editable) {
        return;
    }

    private final void beforeTextChangedInCodeField(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInResultField(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInSearchFilter(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInTextInputLayout(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInSearchView(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInPlanCode(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInReport(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInReportDescription(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void beforeTextChangedInTicketReply(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInCodeField(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInResultField(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInSearchFilter(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInTextInputLayout(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInPlanCode(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInReport(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInReportDescription(int start, int before, int count, CharSequence text) {
        return;
    }

    private final void onTextChangedInTicketReply(int start, int before, int count, CharSequence text) {
        return;
    }

    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                VerificationFragment verification;
                String code;
                int type;
                verification = (VerificationFragment) owner;
                // The code is read from the fragment's codeInput, not from editable, and trimmed
                // before its length is checked.
                code = verification.codeInput.getText().toString().trim();

                // Each time the trimmed text reaches exactly 4 characters, a send fires. Typing
                // "1", "12", "123", "1234" sends once; deleting to "123" and typing again sends
                // again.
                if (code.length() == 4) {
                    String number = verification.phoneNumber;
                    type = verification.type;
                    // The flag works out to true only for type 52 or 58; for 54, 56 or any other
                    // type it is false.
                    verification.sendCode(number, code, type == 52 || (type != 54 && type == 58));
                }
                return;

            case 1:
                TextResultListener resultListener;

                resultListener = (TextResultListener) owner;
                // The whole text is passed on every change, including when the field becomes
                // empty.
                resultListener.onTextSubmitted(editable.toString());
                editable.toString().length();
                return;

            case 2:
                SearchFilterHolder filterHolder;
                DelegatingListener listener;

                filterHolder = (SearchFilterHolder) owner;
                listener = filterHolder.listener;

                // With no listener on the holder, edits do nothing.
                if (listener != null) {
                    filterHolder.searchInput.getText().toString().getClass();

                    // Kind 2 means the target is a FileManagerFragment. Every other kind casts the
                    // target to PlaylistFragment, so any other kind must carry a playlist
                    // fragment.
                    switch (listener.kind) {
                        case 2: {
                            FileManagerFragment fragment;

                            fragment = (FileManagerFragment) listener.target;
                            // The order comes from the "sharedPref" preferences (mode 0, private)
                            // under "folderSortBy". It is null if never saved, and null is passed
                            // to sort as it is.
                            fragment.folderModel.sort(fragment.folderList,
                                    MyApplication.appContext.getSharedPreferences("sharedPref", 0)
                                    .getString("folderSortBy", null));

                            return;
                        }
                        default: {
                            PlaylistFragment playlistFragment;

                            playlistFragment = (PlaylistFragment) listener.target;
                            playlistFragment.listController.sort(playlistFragment.recyclerView, com.bumptech.glide.d.v());

                            return;
                        }
                    }
                }

                return;

            case 5:  //plan code dialog
                PlanCodeDialog dialog = (PlanCodeDialog) owner;
                // Any edit hides the error text and puts the code field back on the secondary
                // border, so the error state clears as soon as the user types.
                dialog.errorText.setVisibility(View.GONE);
                dialog.codeField.setBackground(dialog.activity.getResources().getDrawable(R.drawable.bg_round_border10_secondary));
                return;

            case 6: //report dialog
                ReportDialog reportDialog = (ReportDialog) owner;
                // Only the description input's background is reset; no error text is touched in
                // this mode.
                reportDialog.descriptionInput.setBackground(MyApplication.appContext.getDrawable(R.drawable.bg_round_border5_grey));
                return;

            case 7:
                ReportDialog2 descriptionDialog = (ReportDialog2) owner;
                descriptionDialog.setInputBackground(false);
                return;

            // Besides ticket replies, this branch also takes modes 3, 4 and anything above 7, and
            // each of them casts the owner to TicketRepliesDialog.
            default: {
                TicketRepliesDialog ticketDialog = (TicketRepliesDialog) owner;

                ticketDialog.errorText.setVisibility(View.GONE);
                ticketDialog.replyManager.getClass();
                TicketAttachmentController.setHighlight(ticketDialog.inputContainer, false);

                // Recomputed on each edit. While hasUnsavedInput returns true, the dialog cannot
                // be dismissed by back or outside taps.
                ticketDialog.getDialog().setCancelable(!ticketDialog.hasUnsavedInput());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                return;
        }
    }
}
