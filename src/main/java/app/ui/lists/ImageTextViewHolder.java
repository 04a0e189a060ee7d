/*
 * View holder with a title text view and an image view. The constructor leaves both null for the
 * creating code to set.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class ImageTextViewHolder extends ItemViewHolder {
    public TextView	titleView;
    public ImageView	imageView;

    public ImageTextViewHolder(View itemView) {
        super(itemView);
    }
}
