/*
 * Runs the ticket-creation screen. onCreate binds the subject and description fields and prefills
 * them from the FAQ and category held by the shared FaqRepository. It also builds a
 * TicketAttachmentController, whose selectedMedia list backs the attachment list. On submit,
 * onClick validates both fields through that controller. It then either continues uploads for a
 * ticket the controller already holds or sends an addTicket request, with SplashDialogTask as the
 * callback. setLoading locks the form while the request runs, and resetSubmitState unlocks it
 * after a failure. Close and back ask for confirmation only when hasUnsavedInput reports typed
 * text or media. onDestroy cancels the ticket, submit and upload calls.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.dialog2.ConfigurableDialog;

import app.dialogs.AddTicketCallbacks;
import app.dialogs.AddTicketResultCallback;
import app.dialogs.ClearErrorWatcher;

import app.dialogs2.FaqCategoriesDialog;

import app.ui.FaqRepository;
import app.ui.PermissionHelper;
import app.ui.SplashDialogTask;
import app.ui.TicketAttachmentController;

import app.ui.lists.MultiTypeAdapter2;

import app.data.util.AppDataUtils;

import app.model.ConfirmDialogConfig;

import app.ui.GlideImageLoader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import net.welretro.android.R;
import net.welretro.android.struct.Faq;
import net.welretro.android.struct.FaqCategory;
import net.welretro.android.struct.entities.TicketPage;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class AddTicketActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * These keys pair each text field with its error view and highlight target in the maps that
     * onClick builds. They are also passed to getValidationMessage to pick the rule for each
     * field.
     */
    public static final String KEY_DESC_TYPE = "add_ticket_desc_input_type";
    public static final String KEY_SUBJECT_TYPE = "add_ticket_subject_input_type";
    public TextView descriptionError;
    public EditText descriptionInput;
    public FrameLayout descriptionFrame;
    public TextView subjectError;
    public EditText subjectInput;
    public FrameLayout subjectFrame;
    public LinearLayout contentLayout;
    public TextView categoryTitle;
    public TextView titleText;
    public TextView descriptionText;
    public CardView cardView;

    public LinearLayout closeButton;
    public LinearLayout submitButton;
    public LinearLayout ticketButton;

    public AVLoadingIndicatorView loadingIndicator;
    public ImageView attachIcon;
    public TextView messageText;
    /**
     * Holds the pending addTicket request. It is set only when a submit reaches the network step,
     * and onDestroy passes it to cancelCalls.
     */
    public Call ticketCall;

    public PermissionHelper helpDialog;
    public MultiTypeAdapter2 faqAdapter;
    public RecyclerView faqList;
    public FaqRepository ticketManager;
    /**
     * Holds the selected media, the created ticket id, upload progress and the field validation
     * rules. Submit, the unsaved-input check and onDestroy all read it.
     */
    public TicketAttachmentController formValidator;
    /** formValidator, under the name the ticket callbacks read it. */
    public TicketAttachmentController attachmentManager;
    /** Shows the connection state; ApiCallback reports changes to it. */
    public app.ui.ConnectionErrorView ticketHelper;
    /** The shared selection and the views above, under the names the older ticket listeners (app.callbacks.AddTicket*) read. */
    public final app.ui.CurrentSelection ticketData = app.ui.CurrentSelection.getInstance();
    public TextView statusText, faqDescription, faqTitle, categoryText;
    public LinearLayout descriptionLayout;

    // Leaves the screen without asking about unsaved input.
    public static void goBackWithoutConfirm(AddTicketActivity activity) {
        // This goes through superGoBack because activity.goBack() would reach the override below
        // and open the confirmation dialog again.
        activity.superGoBack();
    }

    /** resetSubmitState under the name the ticket request callbacks call. */
    public static void resetLoadingState(AddTicketActivity activity) {
        resetSubmitState(activity);
    }

    // Brings the form back to its editable state after a failed submit.
    public static void resetSubmitState(AddTicketActivity activity) {
        // These steps undo, in reverse, what onClick turns off before sending. setLoading(false)
        // re-enables the inputs, then the controller's upload icons and enabled flag come back.
        activity.setLoading(false);
        activity.formValidator.updateUploadIcons(true);
        activity.formValidator.enabled = true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shared singleton. It supplies the FAQ and category chosen before this screen opened. The
        // selectedFaqId and selectedCategoryId written to it below are the ids that addTicket
        // sends.
        ticketManager = FaqRepository.getInstance();
        contentLayout = findViewById(R.id.add_ticket_content);

        descriptionFrame = findViewById(R.id.description_layout);

        subjectFrame = findViewById(R.id.subject_layout);
        subjectError = findViewById(R.id.subject_error_text);

        subjectFrame = (FrameLayout) findViewById(R.id.subject_layout);
        descriptionError = findViewById(R.id.desc_error_text);

        subjectInput = findViewById(R.id.add_ticket_subject_input_type);
        faqList = findViewById(R.id.ticket_faq_list);
        descriptionInput = findViewById(R.id.add_ticket_desc_input_type);
        categoryTitle = findViewById(R.id.category_title);

        ticketButton = findViewById(R.id.ticket_image_btn);
        closeButton = findViewById(R.id.register_close_btn);

        loadingIndicator = findViewById(R.id.loading_indicator);
        attachIcon = findViewById(R.id.attach);
        messageText = findViewById(R.id.message_text);

        submitButton = findViewById(R.id.add_ticket_submit_btn);
        descriptionText = findViewById(R.id.add_ticket_description_text);
        titleText = findViewById(R.id.add_ticket_top_text);
        cardView = findViewById(R.id.add_ticket_card_view);

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        ticketButton.setOnClickListener(this);

        String title = AppUtils.getLocalizedString(R.string.btn_begin_ticket);
        AppUtils.bindRecordHeader(activity, null, title);

        messageText.setText(AppUtils.getLocalizedString(R.string.add_ticket_description_not));
        Faq faq = ticketManager.getCurrentFaq();
        if (faq != null) {
            ticketManager.selectedFaqId = faq.getId();
            // An "other" FAQ leaves the subject empty for the user to type. Any other FAQ prefills
            // its question, which hasUnsavedInput then treats as unedited text.
            if (faq.isOther()) {
                subjectInput.setText("");
            } else {
                subjectInput.setText(faq.getQuestion());
            }

            String titleContent = faq.getTicketTitle();
            // Each header text is hidden when blank, so a FAQ without a ticket title or
            // description shows neither block.
            titleText.setVisibility((AppUtils.isNotBlank(titleContent)) ? View.VISIBLE : View.GONE);
            AppUtils.setHtmlText(titleText, titleContent);

            String descriptionContent = faq.getTicketDescription();
            descriptionText.setVisibility((AppUtils.isNotBlank(descriptionContent)) ? View.VISIBLE : View.GONE);
            AppUtils.setHtmlText(descriptionText, descriptionContent);
        }
        // The repository's faqCategory wins, and getSelectedCategory is the fallback when it is
        // null. If both are null, the category title and selectedCategoryId keep their previous
        // values.
        FaqCategory category = ticketManager.faqCategory;
        if (category == null) {
            category = ticketManager.getSelectedCategory();
        }
        if (category != null) {
            ticketManager.selectedCategoryId = category.getId();
            categoryTitle.setText(category.getTitle());
        }
        // shouldOpen marks a locked ticket: close is disabled and the attach icon hidden.
        // Otherwise close works and the icon shows. setInputsEnabled keeps the same rule for close
        // when it re-enables the form.
        closeButton.setEnabled(!ticketManager.shouldOpen);
        if (!ticketManager.shouldOpen) {
            attachIcon.setVisibility(View.VISIBLE);
        } else {
            attachIcon.setVisibility(View.GONE);
        }
        // The result callback uses code 0 here. The close and back confirmation dialogs use codes
        // 1 and 2 on the same callback class.
        formValidator = new TicketAttachmentController(this.activity, null, faqList, new AddTicketResultCallback(this, 0));
        // The ticket callbacks reach the same controller as attachmentManager.
        attachmentManager = formValidator;
        // These aliases copy the current view references, so they must come after the findViewById
        // calls above.
        statusText = messageText;
        faqDescription = descriptionText;
        faqTitle = titleText;
        categoryText = categoryTitle;
        descriptionLayout = contentLayout;
        // The subject watcher gets its frame. The description watcher gets null in that slot,
        // because onClick highlights descriptionInput itself rather than a frame.
        subjectInput.addTextChangedListener(new ClearErrorWatcher(this, subjectError, subjectFrame, subjectInput));
        descriptionInput.addTextChangedListener(new ClearErrorWatcher(this, descriptionError, null, descriptionInput));

        // The attachment list is built on formValidator.selectedMedia, the same list that
        // hasUnsavedInput and submit check.
        faqAdapter = new MultiTypeAdapter2(formValidator.selectedMedia, new AddTicketCallbacks(this), 0);
        J_2.r(this.faqList, 1);
        this.faqList.setAdapter(this.faqAdapter);

        Activity activity = this.activity;
        int flag = 2131363638;
        int flag2 = 2131363637;
        View rootView = activity.getWindow().getDecorView().getRootView();
        ImageView imgroundIcon = rootView.findViewById(R.id.top_icon);

        TextView topFirstText = rootView.findViewById(flag);
        TextView topSecondText = rootView.findViewById(flag2);
        ImageView topImage = rootView.findViewById(R.id.top_image);
        // Without a ticket page config, the top texts and images keep their layout defaults. Each
        // image loads only when its URL is non-blank.
        TicketPage ticketPage = AppDataUtils.getTicketPage();
        if (ticketPage != null) {
            AppUtils.setTextWithColor(topFirstText, ticketPage.getTicketPageFirstText(), ticketPage.getTicketPageFirstColor());
            AppUtils.setTextWithColor(topSecondText, ticketPage.getTicketPageSecondText(), ticketPage.getTicketPageSecondColor());

            if (AppUtils.isNotBlank(ticketPage.getTicketPageTopIcon())) {
                GlideImageLoader.loadImage(activity, ticketPage.getTicketPageTopIcon(), imgroundIcon, null);
            }
            if (AppUtils.isNotBlank(ticketPage.getTicketPageTopImage())) {
                GlideImageLoader.loadImage(activity, ticketPage.getTicketPageTopImage(), topImage, null);
            }
        }
        // Serves the attachment button. onClick calls it with request code 1 and tag "ticket", and
        // the result reaches AddTicketCallbacks.
        helpDialog = new PermissionHelper(this.activity, null, new AddTicketCallbacks(this));
        io.sentry.config.UiHelpers.sizeRoundCard(cardView, 3.6f);
        ticketHelper = new app.ui.ConnectionErrorView(activity);
    }

    /**
     * Toggles every input control, including close. The subject frame is left out; only the
     * description frame is toggled.
     * Close stays disabled for a locked ticket.
     */
    public final void setInputsEnabled(boolean enabled) {
        this.submitButton.setEnabled(enabled);
        this.ticketButton.setEnabled(enabled);
        this.descriptionFrame.setEnabled(enabled);
        this.subjectInput.setEnabled(enabled);
        this.descriptionInput.setEnabled(enabled);
        this.closeButton.setEnabled(enabled && !ticketManager.shouldOpen);
    }

    /**
     * Returns false only when no media is selected, the trimmed description is empty, and the
     * subject is either blank or exactly the current FAQ question. Example: FAQ question "Login
     * fails", subject unchanged, no description and no media gives false. Adding one image or one
     * description character gives true.
     */
    public final boolean hasUnsavedInput() {
        if (formValidator.selectedMedia.isEmpty() && descriptionInput.getText().toString().trim().length() == 0) {
            // With no current FAQ the question is empty, so the equals test adds nothing beyond
            // the blank check.
            String question = ticketManager.getCurrentFaq() == null ? "" : ticketManager.getCurrentFaq().getQuestion();
            if (subjectInput.getText().toString().trim().length() <= 0 || subjectInput.getText().toString().equals(question)) {
                return false;
            }
        }
        return true;
    }

    /**
     * true shows the spinner, hides the hint message and dims the attachment button and
     * description frame to half opacity; false reverses all of it. Both paths go through
     * setInputsEnabled, so the locked-ticket rule for close still holds.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            setInputsEnabled(false);
            loadingIndicator.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
        } else {
            setInputsEnabled(true);
            loadingIndicator.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
        }

        if (loading) {
            ticketButton.setAlpha(0.5f);
            descriptionFrame.setAlpha(0.5f);
        } else {
            ticketButton.setAlpha(1.0f);
            descriptionFrame.setAlpha(1.0f);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ticket_image_btn) {
            helpDialog.request(1, "ticket");
        } else if (id == R.id.add_ticket_submit_btn) {
            // start submit
            HashMap<String, EditText> fieldsMap = new HashMap<>();
            fieldsMap.put(KEY_SUBJECT_TYPE, subjectInput);
            fieldsMap.put(KEY_DESC_TYPE, descriptionInput);

            HashMap<String, TextView> errorViews = new HashMap<>();
            errorViews.put(KEY_SUBJECT_TYPE, subjectError);
            errorViews.put(KEY_DESC_TYPE, descriptionError);
            // Every error and highlight is cleared before validation, so only the fields that fail
            // this pass end up marked.
            for (Map.Entry<String, TextView> entry : errorViews.entrySet()) {

                TextView errorView = entry.getValue();
                errorView.setVisibility(View.GONE);
            }

            HashMap<String, View> layouts = new HashMap<>();
            layouts.put(KEY_SUBJECT_TYPE, subjectFrame);
            // The description highlight targets the EditText itself rather than descriptionFrame,
            // matching the error path below.
            layouts.put(KEY_DESC_TYPE, descriptionInput);
            for (Map.Entry<String, View> entry : layouts.entrySet()) {

                View layout = entry.getValue();
                formValidator.setHighlight(layout, false);
            }

            boolean isValid = true;
            for (Map.Entry<String, EditText> entry : fieldsMap.entrySet()) {
                EditText input = entry.getValue();
                String errorType = entry.getKey();
                // Only the trimmed length is validated; for example, "   ab " counts as 2.
                int result = input.getText().toString().trim().length();
                String validationMessage = formValidator.getValidationMessage(result, errorType);
                // A non-null message means the field fails. Both fields are always checked, so
                // both errors can show at once rather than stopping at the first.
                if (validationMessage != null) {
                    final TextView error;
                    View containerLayout;
                    HashMap<String, TextView> errorViewMap = new HashMap<>();
                    errorViewMap.put(KEY_SUBJECT_TYPE, subjectError);
                    errorViewMap.put(KEY_DESC_TYPE, descriptionError);
                    error = errorViewMap.get(errorType);

                    HashMap<String, View> containerMap = new HashMap<>();
                    containerMap.put(KEY_SUBJECT_TYPE, subjectFrame);
                    containerMap.put(KEY_DESC_TYPE, descriptionInput);
                    containerLayout = containerMap.get(errorType);

                    error.setVisibility(View.VISIBLE);
                    error.setText(validationMessage);
                    formValidator.setHighlight(containerLayout, true);
                    isValid = false;
                }
            }
            // Field errors, or media the controller flags as invalid, stop the submit before
            // anything is locked.
            if (!isValid || formValidator.hasInvalidMedia()) {
                return;
            }

            // The form and controller are locked before any network work, so another tap on submit
            // cannot start a second request while this one runs.
            formValidator.setContainerVisible(false);
            setLoading(true);
            formValidator.updateUploadIcons(false);
            formValidator.enabled = false;

            // If the controller already holds a ticket id, no new addTicket is sent; uploading
            // continues from uploadIndex.
            if (formValidator.ticketId != 0) {
                formValidator.uploadNext(formValidator.uploadIndex);
                return;
            }

            String str2 = J_2.n(subjectInput);
            String str3 = J_2.n(descriptionInput);
            // The request carries the category and FAQ ids stored in onCreate. It is handed to
            // enqueueIfOnline with SplashDialogTask code 8 as the callback.
            ticketCall = ApiClient.getApiService().addTicket(str2, str3, ticketManager.selectedCategoryId, ticketManager.selectedFaqId);
            SplashDialogTask task = new SplashDialogTask(this, 8);
            AppUtils.enqueueIfOnline(ticketCall, task, activity);

            return;
        }
        if (id == R.id.register_close_btn) {
            // With unsaved input, a confirmation dialog opens and AddTicketResultCallback code 1
            // handles the answer; nothing else runs on this tap.
            if (hasUnsavedInput()) {
                new ConfigurableDialog(activity, new ConfirmDialogConfig(
                        AppUtils.getLocalizedString(R.string.btn_back_cards),
                        AppUtils.getLocalizedString(R.string.cancel_confirm),
                        AppUtils.getLocalizedString(R.string.become_member_close),
                        AppUtils.getLocalizedString(R.string.listing_confirm),
                        0, true), new AddTicketResultCallback(this, 1)).show();
                return;
            }
            // For a direct-ticket category, close finishes the activity. Any other category, or
            // none, opens the FAQ category sheet over this screen instead.
            FaqCategory category = ticketManager.faqCategory == null ? ticketManager.getSelectedCategory() : ticketManager.faqCategory;
            if (category != null && category.isDirectTicket()) {
                FaqCategory category2 = ticketManager.faqCategory == null ? ticketManager.getSelectedCategory() : ticketManager.faqCategory;
                if (!category2.isDirectTicket()) {
                    ticketManager.getClass();
                } else {
                    ticketManager.getClass();
                }
                finish();
                return;
            }
            FragmentActivity fragmentActivity = this.activity;
            AddTicketCallbacks callbacks = new AddTicketCallbacks(this);
            FaqCategoriesDialog helpSheet = new FaqCategoriesDialog();
            // The sheet reports back through AddTicketCallbacks. isHaveOnBackPress is passed as
            // false in its arguments.
            helpSheet.pendingLoader = callbacks;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHaveOnBackPress", false);

            helpSheet.setArguments(bundle);
            helpSheet.show(fragmentActivity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public final void goBack() {
        // Uses the same unsaved-input rule as close, but with callback code 2. Without unsaved
        // input, BaseActivity.goBack pops a fragment or finishes.
        if (hasUnsavedInput()) {
            new ConfigurableDialog(activity, new ConfirmDialogConfig(
                    AppUtils.getLocalizedString(R.string.menu_close_app),
                    AppUtils.getLocalizedString(2131886139),
                    AppUtils.getLocalizedString(R.string.menu_close_app),
                    AppUtils.getLocalizedString(R.string.insert_hint),
                    0, true), new AddTicketResultCallback(this, 2)).show();
        } else {
            super.goBack();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_ticket;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the pending ticket request first, then the controller's submit and upload calls.
        AppUtils.cancelCalls(ticketCall);
        TicketAttachmentController cardManager = this.formValidator;
        cardManager.uploading = true;

        AppUtils.cancelCalls(cardManager.submitCall, cardManager.uploadCall);
    }

    /**
     * This private bridge lets the static goBackWithoutConfirm reach BaseActivity.goBack, because
     * a super call can only be made on the current instance.
     */
    private void superGoBack() {
        super.goBack();
    }
}
