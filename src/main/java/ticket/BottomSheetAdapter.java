/*
 * RecyclerView adapter for SupportCategory items, with two modes chosen by source. With
 * "fragment", rows use the category-item layout, and an item marked as other gets a plus icon and
 * a bordered background. Any other source uses the bottom-sheet layout and shows a check mark on
 * the item whose id equals selectedId. Taps reach the SelectionListener through
 * BottomSheetClickListener.
 */
package ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import utils.AppUtils;

import net.welretro.android.R;
import net.welretro.android.struct.SupportCategory;

public final class BottomSheetAdapter extends RecyclerView.Adapter {

    public interface SelectionListener { void onItemClicked(SupportCategory item); }

    public final Context context;
    public final ArrayList<SupportCategory> items;
    public final SelectionListener listener;
    /**
     * Compared with equals on every bind and every view creation, so it must not be null.
     */
    public final String source;
    /**
     * Starts at 0; callers change it and then call refresh so the check marks move.
     */
    public int selectedId;

    public BottomSheetAdapter(ArrayList<SupportCategory> items, FragmentActivity context, String source, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    /** Redraws every row after the list or the selected id changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** refresh under the name the older ticket category screen calls. */
    public final void notifyChanged() {
        refresh();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BottomSheetViewHolder holder = (BottomSheetViewHolder) viewHolder;
        SupportCategory item = items.get(position);

        boolean isFragment = source.equals("fragment");

        // Both branches set the icon's visibility and the background, so a recycled row never
        // keeps another item's styling.
        if (isFragment) {
            if (item.getIsOther()) {
                holder.plusIcon.setVisibility(View.VISIBLE);
                AppUtils.setBackgroundDrawable(context, holder.frame, R.drawable.ripple_gray2_border_r24);
            } else {
                holder.plusIcon.setVisibility(View.GONE);
                AppUtils.setBackgroundDrawable(context, holder.frame, R.drawable.ripple_gray2_r24);
            }
        }

        holder.titleView.setText(item.getTitle());
        holder.frame.setOnClickListener(new BottomSheetClickListener(this, item));

        if (!source.equals("fragment")) {
            // Unselected rows use INVISIBLE rather than GONE, which keeps the check icon's space
            // in the layout.
            if (item.getId() == selectedId) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The same source test picks the layout here and the styling during binding, so one
        // adapter never mixes the two kinds of row.
        if (source.equals("fragment")) {
            view = J_2.g(parent, R.layout.ticket_category_item, parent, false);
        } else {
            view = J_2.g(parent, R.layout.ticket_category_bottom_sheet_item, parent, false);
        }

        return new BottomSheetViewHolder(view);
    }

    public final class BottomSheetViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frame;
        public final ImageView checkIcon;
        public final TextView titleView;
        public final ImageView plusIcon;

        public BottomSheetViewHolder(View view) {
            super(view);
            frame = view.findViewById(R.id.frm_parent);
            checkIcon = view.findViewById(R.id.img_check);
            titleView = view.findViewById(R.id.txt_title);
            plusIcon = view.findViewById(R.id.img_plus);
        }
    }
}
