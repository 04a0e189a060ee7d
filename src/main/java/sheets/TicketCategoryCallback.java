/*
 * Handles a category tap in TicketCategorySheet. It stores the category id in the shared selection
 * state, triggers a back press on the activity when the argument isHaveOnBackPress is true,
 * forwards the category to the sheet's own callback and closes the sheet.
 */
package sheets;

import android.os.Bundle;

import net.welretro.android.struct.SupportCategory;
import ticket.BottomSheetAdapter;

public final class TicketCategoryCallback implements BottomSheetAdapter.SelectionListener {

    public final TicketCategorySheet owner;

    public TicketCategoryCallback(TicketCategorySheet owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClicked(SupportCategory selectedCategory) {
        owner.ticketState.selectedCategoryId = selectedCategory.getId();
        Bundle arguments = owner.getArguments();
        if (arguments != null ? arguments.getBoolean("isHaveOnBackPress") : false) {
            owner.activity.onBackPressed();
        }
        owner.callback.onItemClicked(selectedCategory);
        owner.dismiss();
    }
}
