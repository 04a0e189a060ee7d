package training;

import android.view.View;
import android.widget.CompoundButton;

import ui.DownloadClickListener;
import ui.TrainingSelectHost;

import net.welretro.android.R;

import model.DownloadItem;
import model.TrainingItem;

/**
 * Colors the card by checked state. On a check, it records the item in the host's selection; an
 * uncheck takes it out.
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

        // Checking adds the item's entries once; unchecking removes them again. Both lists change
        // together, so the item's index in selectedItems is also its DownloadItem's.
        // The adapter's listener must be a TrainingSelectHost, or this cast throws.
        DownloadClickListener clickListener = ((TrainingSelectHost) this.adapter.listener).clickListener;
        int index = clickListener.selectedItems.indexOf(this.item);
        if (this.holder.checkBox.isChecked()) {

            clickListener.selectionBar.setVisibility(View.VISIBLE);
            if (index < 0) {
                clickListener.selectedItems.add(this.item);
                clickListener.downloadItems.add(new DownloadItem(this.item.title, this.item.imageResId));
            }
        } else if (index >= 0) {
            clickListener.selectedItems.remove(index);
            clickListener.downloadItems.remove(index);
        }

    }
}
