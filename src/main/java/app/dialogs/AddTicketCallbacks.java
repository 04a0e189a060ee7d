/*
 * Reacts for the add-ticket screen to three sources: a permission request, the FAQ category picker
 * and removal of an attachment. A granted permission opens the attachment dialog, wired to the
 * screen's form controller; denial and rationale do nothing. Picking a direct-ticket category
 * resets the form to that category and shows its title, while any other category closes the
 * screen. Removing an attachment passes its position straight to the form controller.
 */
package app.dialogs;

import android.view.View;

import app.dialogs2.TicketAttachmentsDialog;
import app.ui.FaqRepository;
import app.ui.MultiCallbackAdapter;
import app.ui.PermissionListener;
import app.ui.TaggedDispatcher;
import app.ui.TicketAttachmentController;
import app.ui.lists.MediaActionListener;

import faq.FaqCategoryListener;

import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.FaqCategory;

public final class AddTicketCallbacks implements PermissionListener, FaqCategoryListener, MediaActionListener {

    public final AddTicketActivity activity;

    public AddTicketCallbacks(AddTicketActivity addTicketActivity) {
        this.activity = addTicketActivity;
    }

    @Override
    public final void onShowRationale() { }

    @Override
    public final void onGranted() {
        // Permission granted: open the attachment picker
        AddTicketActivity activity2 = this.activity;
        TicketAttachmentController formValidator = activity2.formValidator;
        BaseActivity baseActivity = activity2.activity;
        // getClass() here makes a null controller throw a NullPointerException before any dialog
        // is built.
        formValidator.getClass();
        // The controller is wrapped in a TaggedDispatcher with tag 4, and that in a
        // MultiCallbackAdapter with tag 3, which becomes the dialog's upload flow.
        TaggedDispatcher ticketWizardCache = new TaggedDispatcher(formValidator, 4);
        TicketAttachmentsDialog ticketAttachmentsDialog = new TicketAttachmentsDialog();
        ticketAttachmentsDialog.uploadFlow = new MultiCallbackAdapter(ticketWizardCache, 3);
        ticketAttachmentsDialog.show(baseActivity.getSupportFragmentManager(), null);
    }

    @Override
    public final void onDenied() { }

    @Override
    public final void onFaqCategorySelected(FaqCategory faqCategory) {
        boolean isDirectTicket = faqCategory.isDirectTicket();
        AddTicketActivity addTicketActivity = this.activity;
        if (isDirectTicket) {
            // The picked category becomes the selection and the FAQ id is reset to 0. Then the
            // subject, description and title inputs are emptied and the content area is hidden.
            addTicketActivity.ticketManager.selectedCategoryId = faqCategory.getId();
            addTicketActivity.ticketManager.selectedFaqId = 0;
            addTicketActivity.subjectInput.setText(null);
            addTicketActivity.descriptionText.setText(null);
            addTicketActivity.titleText.setText(null);
            addTicketActivity.contentLayout.setVisibility(View.GONE);
            FaqRepository faqRepository = addTicketActivity.ticketManager;
            FaqCategory category = faqRepository.faqCategory;
            // The repository's own faqCategory wins, and getSelectedCategory() is asked only when
            // it is null. If both are null, the method returns with the form already cleared but
            // the category title unchanged.
            category = (category == null ? faqRepository.getSelectedCategory() : category);
            if (category == null) {
                return;
            } else {
                // This overwrites the id set above with the resolved category's id, which can
                // differ from the one just picked when faqCategory is set.
                addTicketActivity.ticketManager.selectedCategoryId = category.getId();
            }
            addTicketActivity.categoryTitle.setText(category.getTitle());
        } else {
            // A category that is not a direct ticket always ends this screen. A selected or
            // default category may be missing here, as the close button allows.
            int i = AddTicketActivity.DEFAULT_CODE;
            FaqRepository faqRepository2 = addTicketActivity.ticketManager;
            FaqCategory category = faqRepository2.faqCategory;
            FaqCategory currentCategory = (category == null ? faqRepository2.getSelectedCategory() : category);
            if (currentCategory == null || !currentCategory.isDirectTicket()) {
                addTicketActivity.ticketManager.getClass();
            } else {
                addTicketActivity.ticketManager.getClass();
            }
            addTicketActivity.finish();
        }
    }

    @Override
    public final void onAttachmentRemoved(int i) {
        // The position is passed on unchanged; its valid range is whatever removeMedia accepts.
        this.activity.formValidator.removeMedia(i);
    }
}
