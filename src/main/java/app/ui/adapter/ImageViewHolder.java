/*
 * Row holder whose title, used-count and image fields start null; the constructor sets none, so
 * callers assign them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class ImageViewHolder extends ItemViewHolder {
    public TextView titleText;
    public TextView usedCountText;
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
