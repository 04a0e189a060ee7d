/*
 * Recycler row holder with one ImageView field, which the constructor leaves null.
 */
package app.social.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemViewHolder;

public final class ImageViewHolder extends ItemViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
