/*
 * Holds four row views as public fields that the constructor leaves null; the code that creates
 * the holder must assign them before binding.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public ImageView badgeView;
    public ImageView arrowView;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
