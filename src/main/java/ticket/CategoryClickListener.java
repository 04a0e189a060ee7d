/*
 * Handles a tap on an FAQ category: it records the category's id in the owning FaqFragment's
 * session, then opens either the add-ticket screen or an answer sheet.
 */
package ticket;

import sheets.TicketFaqAnswerSheet;

import android.view.View;

import app.ticket.FaqClickListener;
import app.ticket.FaqFragment;
import navigation.TicketNavigator;

import net.welretro.android.struct.FaqItem;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final FaqItem category;

    public CategoryClickListener(CategoryAdapter adapter, FaqItem category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        FaqFragment fragment = ((FaqClickListener) adapter.listener).fragment;

        // Stored before either branch, so the id is set whichever screen opens.
        fragment.session.selectedItemId = category.getId();

        // When getDirectTicket is true the add-ticket screen opens; otherwise a new
        // TicketFaqAnswerSheet is shown with no tag.
        if (category.getDirectTicket()) {
            TicketNavigator.openAddTicket(fragment.activity);
        } else {
            new TicketFaqAnswerSheet().show(fragment.activity.getSupportFragmentManager(), null);
        }
    }
}
