/*
 * Requests the next page of TicketListFragment as the user nears the bottom, and updates the
 * scroll-to-top control on each scroll.
 */
package app.ticket;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

public final class TicketScrollListener extends RecyclerView.OnScrollListener {

    public final TicketListFragment fragment;

    public TicketScrollListener(TicketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Assumes the recycler uses a LinearLayoutManager; any other manager fails this cast.
        int lastVisibleItem = ((LinearLayoutManager) fragment.recycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();

        // Load the next page when the list is within five items of its end.
        if (fragment.tickets.size() - lastVisibleItem <= 5) {
            // Passes the loaded count as the offset: with 20 tickets and item 16 the last fully
            // visible, 20 - 16 = 4 <= 5, so it asks for offset 20. The loading flag drops repeated
            // scroll events during that load.
            if (!fragment.reachedEnd)
                fragment.loadTickets(fragment.tickets.size(), false, true, false);
        }

        AppUtils.setupScrollToTop(fragment.rootView, recyclerView, fragment.appBar, 12);
    }
}
