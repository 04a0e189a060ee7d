/*
 * Binds a list of Banner items into rows that each show one image inside a ShapeOfView, themed by
 * a dark flag fixed at construction. onCreateViewHolder inflates the row and fills the three view
 * fields of a BannerViewHolder. onBindViewHolder then themes the row, loads the banner image
 * through GlideImageLoader, attaches a BannerClickListener and records the holder in holders under
 * its position.
 */
package app.ui.lists;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.github.florent37.shapeofview.ShapeOfView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AppUtils;
import app.ui.GlideImageLoader;
import net.welretro.android.struct.entities.Banner;

public final class BannerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final List banners;
    public final BannerListener listener;
    public final Context context;
    /**
     * Maps an adapter position to the holder last bound there; binding the same position again
     * overwrites the entry.
     */
    public final SparseArray holders = new SparseArray();
    public final boolean dark;

    public BannerAdapter(Context context, boolean isDark, ArrayList banners, BannerListener listener) {
        // The caller's list is kept by reference, so items it adds or removes later change what
        // getItemCount reports.
        this.banners = banners;
        this.listener = listener;
        this.context = context;
        this.dark = isDark;
    }

    @Override
    public final int getItemCount() {
        return this.banners.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        FrameLayout container = viewHolder.container;
        ShapeOfView shapeView = viewHolder.shapeView;
        Banner banner = (Banner) this.banners.get(position);

        // Dark rows use one resource id for both the shape drawable and the container background,
        // while light rows use two different ids.
        if (this.dark) {
            shapeView.setDrawable(2131231824);
            AppUtils.setBackgroundResIfSet(container, 2131231824);
        } else {
            shapeView.setDrawable(2131231821);
            AppUtils.setBackgroundResIfSet(container, 2131231891);
        }

        String imageUrl = banner.getImage();
        ImageView imageView = viewHolder.imageView;
        GlideImageLoader.loadImage(this.context, imageUrl, imageView, null);

        viewHolder.itemView.setOnClickListener(new BannerClickListener(this, banner));

        this.holders.put(position, holder);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558499, parent, false);

        BannerViewHolder viewHolder = new BannerViewHolder(view);
        // The holder's fields are filled here rather than in BannerViewHolder's constructor, so a
        // holder built elsewhere has null views until they are assigned.
        viewHolder.imageView = (ImageView) view.findViewById(2131362418);
        viewHolder.shapeView = (ShapeOfView) view.findViewById(2131363119);
        viewHolder.container = (FrameLayout) view.findViewById(2131362215);

        return viewHolder;
    }
}
