/*
 * RecyclerView adapter that lists FaqItem entries by their question text. Rows marked as other get
 * a plus icon and a bordered ripple; the rest get the plain ripple. CategoryClickListener casts
 * listener back to FaqClickListener, so the constructor accepts only that type.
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

import app.ticket.FaqClickListener;
import utils.AppUtils;

import net.welretro.android.R;
import net.welretro.android.struct.FaqItem;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Empty type; the stored listener is used only after being cast to FaqClickListener.
     */
    public interface Listener {}

    public final Context context;
    public final ArrayList<FaqItem> categories;
    public final Listener listener;

    public CategoryAdapter(ArrayList<FaqItem> categories, FragmentActivity context, FaqClickListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() { return categories.size(); }

    /** Redraws every row after the list changed. */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        FaqItem category = categories.get(position);
        String title = category.getQuestion();

        holder.titleView.setText(title);

        // Both branches set visibility and background, so a recycled row does not keep another
        // item's styling.
        if (category.getIsOther()) {
            holder.plusIcon.setVisibility(View.VISIBLE);
            AppUtils.setBackgroundDrawable(context, holder.frame, R.drawable.ripple_gray2_border_r24);
        } else {
            holder.plusIcon.setVisibility(View.GONE);
            AppUtils.setBackgroundDrawable(context, holder.frame, R.drawable.ripple_gray2_r24);
        }
        // A new listener on each bind ties the click to the FaqItem now shown in the recycled row.
        holder.frame.setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = J_2.g(parent, R.layout.ticket_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frame;
        public final ImageView plusIcon;
        public final TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            frame = view.findViewById(R.id.frm_parent);
            titleView = view.findViewById(R.id.txt_title);
            plusIcon = view.findViewById(R.id.img_plus);
        }
    }
}
