/*
 * Handles a tap in the category list. It records the chosen id in the fragment's CurrentSelection
 * session, then either opens the add-ticket screen directly or pushes an FAQ screen for that
 * category.
 */
package app.ticket;

import utils.AppUtils;

import navigation.TicketNavigator;

import net.welretro.android.R;
import net.welretro.android.struct.SupportCategory;

import ticket.BottomSheetAdapter;

public final class CategoryClickListener implements BottomSheetAdapter.SelectionListener {

    public final TicketCategoryFragment fragment;

    public CategoryClickListener(TicketCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClicked(SupportCategory category) {

        // Must run before either navigation, because FaqFragment reads the selection back through
        // findSelectedCategory when it binds its view.
        fragment.session.selectedCategoryId = category.getId();

        if(category.getDirectTicket()){
            TicketNavigator.openAddTicket(fragment.activity);
        } else {
            AppUtils.addFragmentWithAnimation(
                    R.id.frm_ticketContainer,
                    null,
                    new FaqFragment(),
                    false,
                    fragment.activity.getSupportFragmentManager(),
                    true
            );
        }
    }
}
