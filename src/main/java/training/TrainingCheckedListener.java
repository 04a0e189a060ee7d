package training;

import android.view.View;
import android.widget.CompoundButton;

import ui.DownloadClickListener;
import ui.TrainingSelectHost;

import net.welretro.android.R;

import model.DownloadItem;
import model.TrainingItem;

/**
 * Colors the card by checked state. On a check, it records the item in the host's selection.
 */
public final class TrainingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TrainingSelectAdapter adapter;
    public final TrainingSelectAdapter.TrainingSelectViewHolder holder;
    public final TrainingItem item;

    public TrainingCheckedListener(TrainingSelectAdapter adapter, TrainingSelectAdapter.TrainingSelectViewHolder holder, TrainingItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Reads the holder's checkbox rather than the isChecked argument. They agree while this
        // listener is set on that checkbox.
        if (this.holder.checkBox.isChecked()) {
            this.holder.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(this.adapter.context, R.color.markedBackgroundWithoutAlphaColor));
        } else {
            this.holder.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(this.adapter.context, R.color.guidMusicItemBackgroun));
        }

        // Only checking adds entries; unchecking just recolors the card.
        if (this.holder.checkBox.isChecked()) {

            // The adapter's listener must be a TrainingSelectHost, or this cast throws.
            DownloadClickListener clickListener = ((TrainingSelectHost) this.adapter.listener).clickListener;
            clickListener.selectedItems.add(this.item);
            clickListener.selectionBar.setVisibility(View.VISIBLE);
            // Each check adds a new DownloadItem, so checking the same item twice yields two
            // entries.
            clickListener.downloadItems.add(new DownloadItem(this.item.title, this.item.imageResId));
        }

    }
}
