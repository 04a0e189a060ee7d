/*
 * Image-and-container holder; both fields start null and its creator must assign them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import recycler.ItemViewHolder;

public final class ImageViewHolder extends ItemViewHolder {

    public ImageView image;
    public FrameLayout container;

    public ImageViewHolder(View  v) {
        super(v);
    }
}
