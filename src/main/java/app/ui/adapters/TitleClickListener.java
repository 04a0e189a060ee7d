/*
 * On tap, copies the captured item's title into the contact sheet's subject text, reaching the
 * sheet through the adapter's listener, which must be a ContactCategoryListener or the cast
 * throws.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.IdTitle;
import sheets.ContactCategoryListener;

public final class TitleClickListener implements View.OnClickListener {
    public final IdTitle item;
    public final ContactUsCategoryAdapter owner;

    public TitleClickListener(ContactUsCategoryAdapter adapter, IdTitle idTitle) {
        this.owner = adapter;
        this.item = idTitle;
    }

    @Override
    public void onClick(View view) {
        ContactUsCategoryAdapter.CategoryListener listener = this.owner.listener;
        IdTitle idTitle = this.item;
        ContactCategoryListener contactCategoryListener = (ContactCategoryListener) listener;
        contactCategoryListener.sheet.subjectText.setText(idTitle.getItemTitle());
    }
}
