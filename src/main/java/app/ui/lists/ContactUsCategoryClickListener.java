/*
 * Handles a click on a contact-us category row by copying the category's title into the subject
 * field of the feedback dialog.
 */
package app.ui.lists;

import app.dialog.ActionDialogAdapter;

import app.dialogs2.FeedbackDialog;

import net.welretro.android.struct.entities.ContactUsCategory;

public final class ContactUsCategoryClickListener implements android.view.View.OnClickListener {
    public ContactUsCategoryClickListener(MultiTypeAdapter2 multiTypeAdapter, ContactUsCategory contactUsCategory) {
        this.owner = multiTypeAdapter;
        this.category = contactUsCategory;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The adapter's host must be an ActionDialogAdapter whose target is the FeedbackDialog.
        ActionDialogAdapter actionDialogAdapter = (ActionDialogAdapter) this.owner.host;
        FeedbackDialog feedbackDialog = (FeedbackDialog) actionDialogAdapter.target;
        // setText replaces anything the user has already typed as the subject.
        feedbackDialog.subjectField.setText(this.category.getTitle());
    }

    public final MultiTypeAdapter2 owner;
    public final ContactUsCategory category;
}
