/*
 * Handles a category chosen in the ticket bottom sheet. For a category marked for direct tickets,
 * it resets the item selection to 0, clears the subject and FAQ fields and hides the description.
 * It then shows the title of the cached or searched category and stores that category's id. Any
 * other category closes the screen.
 */
package app.callbacks;

import android.view.View;

import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.struct.SupportCategory;

import ticket.BottomSheetAdapter;
import app.ui.CurrentSelection;

public final class AddTicketTicketListener implements BottomSheetAdapter.SelectionListener {
    public final AddTicketActivity activity;

    public AddTicketTicketListener(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(SupportCategory category) {
        boolean directTicket = category.getDirectTicket();

        final AddTicketActivity screen = activity;
        if (directTicket) {
            screen.ticketData.selectedCategoryId = category.getId();
            screen.ticketData.selectedItemId = 0;

            screen.subjectInput.setText(null);
            screen.faqDescription.setText(null);
            screen.faqTitle.setText(null);

            // hide the description view
            screen.descriptionLayout.setVisibility(View.GONE);

            // take the cached category or search the entire list for it
            CurrentSelection data = screen.ticketData;

            // selectedCategoryId was just set to the clicked id, but a cached category still takes
            // precedence, and its id is stored again below when found.
            SupportCategory category2 = data.cachedCategory != null
                    ? data.cachedCategory
                    : data.findSelectedCategory();

            // If no category is found, the id set from the click stays in place and the category
            // title is left unchanged.
            if (category2 != null) {
                screen.ticketData.selectedCategoryId = category2.getId();
                screen.categoryText.setText(category2.getTitle());
            }

        } else {

            int id;

            CurrentSelection data = screen.ticketData;

            SupportCategory category2 = data.cachedCategory != null
                    ? data.cachedCategory
                    : data.findSelectedCategory();

            if (category2 != null && !category2.getDirectTicket()) {
                id = screen.ticketData.selectedItemId;
            }

            else {
                id = screen.ticketData.selectedCategoryId;
            }
            screen.finish();
        }
    }
}
