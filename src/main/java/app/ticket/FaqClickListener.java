/*
 * Connects FaqFragment to its CategoryAdapter as the adapter's listener, keeping a reference to
 * the fragment.
 */
package app.ticket;

import ticket.CategoryAdapter;

public final class FaqClickListener implements CategoryAdapter.Listener {

    public final FaqFragment fragment;

    public FaqClickListener(FaqFragment fragment) {
        this.fragment = fragment;
    }
}
