/*
 * Lists TrainingItem rows, each in a card with a checkbox, title, artist and image. Every bind
 * restores the checkbox from the host's DownloadClickListener.selectedItems and tints the card to
 * match. It then attaches a new TrainingCheckedListener, which updates that selection when the
 * user toggles the box. selectedHolders gathers each holder as it is bound.
 */
package training;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import ui.TrainingSelectHost;

import net.welretro.android.R;

import model.TrainingItem;

public final class TrainingSelectAdapter extends RecyclerView.Adapter {
    public final ArrayList<TrainingItem> items;
    public final Context context;
    public final TrainingSelectCallback listener;
    public final ArrayList<TrainingSelectViewHolder> selectedHolders = new ArrayList<>();

    /**
     * The constructor takes a TrainingSelectHost, which onBindViewHolder relies on when it casts
     * listener back.
     */
    public TrainingSelectAdapter(ArrayList items, FragmentActivity context, TrainingSelectHost listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainingSelectViewHolder viewHolder = (TrainingSelectViewHolder) holder;
        TrainingItem item = this.items.get(position);
        // Holders are added on every bind, so a recycled holder can appear more than once.
        selectedHolders.add(viewHolder);

        viewHolder.artistView.setText(item.artist);
        viewHolder.titleView.setText(item.title);
        viewHolder.imageView.setImageResource(item.imageResId);
        TrainingCheckedListener checkedListener = new TrainingCheckedListener(this, viewHolder, item);
        // The holder shows this item's own state, set while no listener is attached.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(((TrainingSelectHost) this.listener).clickListener.selectedItems.contains(item));
        // A checked row gets the marked color; an unchecked row gets the color the card had when
        // the holder was created.
        viewHolder.cardView.setCardBackgroundColor(viewHolder.checkBox.isChecked() ? ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.context, R.color.markedBackgroundWithoutAlphaColor)) : viewHolder.defaultCardColor);
        viewHolder.checkBox.setOnCheckedChangeListener(checkedListener);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = J_2.g(parent, R.layout.training_select_item_layout, parent, false);
        return new TrainingSelectViewHolder(view);
    }

    public final class TrainingSelectViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView titleView;
        public final TextView artistView;
        public final ImageView imageView;
        public final CardView cardView;
        private final ColorStateList defaultCardColor;

        public TrainingSelectViewHolder(View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.cb_select);
            this.titleView = view.findViewById(R.id.txt_musicTitle);
            this.artistView = view.findViewById(R.id.txt_artistTitle);
            this.imageView = view.findViewById(R.id.img_trackImage);
            this.cardView = view.findViewById(R.id.crd_root);
            // The color is read before any bind tints the card, so unchecked rows can be restored
            // to the layout's own color.
            this.defaultCardColor = this.cardView.getCardBackgroundColor();

        }
    }

    /**
     * Declares no methods; it only types the stored listener.
     */
    public interface TrainingSelectCallback {
    }
}
