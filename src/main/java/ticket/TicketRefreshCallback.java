/*
 * Reloads page 0 of the fragment's tickets without the shimmer, passing invalidateCache true so
 * ResponseCallback clears the old items before adding the page.
 */
package ticket;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TicketRefreshCallback implements SwipeRefreshLayout.OnRefreshListener
{
    public final TicketListFragment fragment;

    public TicketRefreshCallback(TicketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadTickets(0, false, false, true);
    }
}
