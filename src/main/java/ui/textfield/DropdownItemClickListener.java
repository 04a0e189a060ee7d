/*
 * Handles a click in DropdownView's popup list. For a non-negative position the chosen item is the
 * adapter's item at that position. For a negative position it is f.getSelectedItem() of the popup
 * when a() returns true, and null otherwise. The item is stored through
 * DropdownView.setSelectedItem, the click goes on to the view's own item listener when one is set,
 * and the popup is dismissed last.
 */
package ui.textfield;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.d2_2;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownView dropdown;

    public DropdownItemClickListener(DropdownView dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        d2_2 d2Popup;
        boolean popupShowing;
        Object selectedItem;
        DropdownView dropdownView = dropdown;
        if (position < 0) {
            d2Popup = dropdownView.popup;
            popupShowing = d2Popup.a();
            selectedItem = popupShowing ? d2Popup.f.getSelectedItem() : null;
        } else {
            selectedItem = dropdownView.getAdapter().getItem(position);
        }
        DropdownView.setSelectedItem(dropdownView, selectedItem);

        AdapterView.OnItemClickListener listener = dropdownView.getOnItemClickListener();
        d2Popup = dropdownView.popup;
        if (listener != null) {

            // Without a clicked view or position, report the popup's current selection
            if (view == null || position < 0) {
                boolean popupShowing2;
                popupShowing2 = d2Popup.a();
                view = popupShowing2 ? d2Popup.f.getSelectedView() : null;
                if (d2Popup.a()) {
                    position = d2Popup.f.getSelectedItemPosition();
                } else {
                    // When a() is false the forwarded click has a null view, position -1 and id
                    // Long.MIN_VALUE.
                    position = -1;
                }
                if (d2Popup.a()) {
                    id = d2Popup.f.getSelectedItemId();
                } else {
                    id = Long.MIN_VALUE;
                }
            }
            // The listener gets the popup's f as the adapter view, not the adapterView this method
            // was given.
            listener.onItemClick(d2Popup.f, view, position, id);
        }

        // Dismissal happens whether or not a listener was set.
        d2Popup.dismiss();
    }
}
