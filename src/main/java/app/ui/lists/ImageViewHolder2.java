/*
 * View holder with image, badge, title and subtitle views, all left null by the constructor.
 * ReelRemoveClickListener reads this holder's position when a reel is removed.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class ImageViewHolder2 extends ItemViewHolder {
    public ImageView   imageView;
    public ImageView   badgeView;
    public TextView    titleView;
    public TextView    subtitleView;

    public ImageViewHolder2(View itemView) {
        super(itemView);
    }
}
