/*
 * Carries the three views of a banner row; they start null, and BannerAdapter.onCreateViewHolder
 * assigns them right after it constructs the holder.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.github.florent37.shapeofview.ShapeOfView;

public final class BannerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ShapeOfView shapeView;
    public FrameLayout container;
    public ImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
