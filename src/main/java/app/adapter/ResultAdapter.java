/*
 * Adapts a collection list whose holders come from one of three layouts, chosen by layoutType.
 * That value can be filled in from the caller-set itemCount or limit. createCollectionHolder first
 * copies the caller's fields into the inherited context and layoutType, then picks the layout.
 * Both bind entry points go to applyLayoutStyle, and the item count comes from type.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;

import recycler.ItemViewHolder;
import app.ui.lists.CollectionAdapter;
import app.ui.lists.CollectionViewHolder2;

public final class ResultAdapter extends CollectionAdapter {
    public int type;

    @Override
    public int getItemCount() {
        return type;
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int pos) {
        applyLayoutStyle((CollectionViewHolder2) viewHolder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCollectionHolder(parent);
    }

    @Override
    public void bindItem(CollectionViewHolder2 viewHolder, int pos) {
        applyLayoutStyle(viewHolder);
    }

    @Override
    public CollectionViewHolder2 createCollectionHolder(ViewGroup parent) {
        // Must run before layoutType is read, or a caller that only set itemCount or limit would
        // reach the layout choice with layoutType still 0.
        applyCallerNames();
        CollectionViewHolder2 b2;
        if (layoutType != 100) {
            View viewG;
            if (layoutType != 200) {
                if (layoutType != 300) {
                    return null;
                }
                viewG = J_2.g(parent, 2131558785, parent, false);
            } else {
                viewG = J_2.g(parent, 2131558783, parent, false);
            }
            b2 = new CollectionViewHolder2(viewG);
        } else {
            View viewG2 = J_2.g(parent, 2131558748, parent, false);
            b2 = new CollectionViewHolder2(viewG2);
        }
        return b2;
    }

    // The social profile and records screens set the host as activity and the layout style (100,
    // 200 or 300) as itemCount or limit.
    public androidx.fragment.app.FragmentActivity activity;
    public int itemCount;
    public int limit;

    public final void applyCallerNames() {
        if (context == null) context = activity;
        // Fields already set win. For example, layoutType 0 with itemCount 0 and limit 200 becomes
        // layoutType 200 and selects the second layout branch.
        if (layoutType == 0) layoutType = itemCount != 0 ? itemCount : limit;
    }
}
