/*
 * Holds the contact sheet as the category listener given to ContactUsCategoryAdapter, and keeps no
 * other state.
 */
package sheets;

import app.ui.adapters.ContactUsCategoryAdapter;

public final class ContactCategoryListener implements ContactUsCategoryAdapter.CategoryListener {
    public final ContactUsSheet sheet;

    public ContactCategoryListener(ContactUsSheet bottomSheet) {
        this.sheet = bottomSheet;
    }
}
