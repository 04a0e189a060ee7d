/*
 * Click handler for one category row; it passes the SupportCategory captured at bind time to the
 * adapter's SelectionListener.
 */
package ticket;

import android.view.View;

import net.welretro.android.struct.SupportCategory;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final BottomSheetAdapter adapter;
    public final SupportCategory item;

    public BottomSheetClickListener(BottomSheetAdapter adapter, SupportCategory item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClicked(item);
    }
}
