package recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters whose rows are moved and updated in place: items is the list the rows
 * show (drag callbacks swap in it), observable is the adapter that announces the changes, and a
 * bind with payloads goes to onBindViewHolderWithPayloads.
 */
public abstract class ItemListener extends ItemAdapter {
    public List items = new ArrayList();
    public final ItemListener observable = this;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolderWithPayloads(holder, position, payloads);
    }

    /**
     * Without an override every bind is a full bind.
     */
    public void onBindViewHolderWithPayloads(ItemViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }
}
