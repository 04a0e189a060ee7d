/*
 * Feeds promotional banners into a card slider, one card per PromoBanner. Each card layout holds
 * two image views. The showPlaceholder flag given at construction decides which view shows the
 * banner image and takes taps, and the other view is hidden. Either way, a tap reaches the
 * BannerListener's onBannerClick with that banner.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderAdapter;

import java.util.ArrayList;

import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.PromoBanner;

public final class BannerAdapter extends CardSliderAdapter {

    public final ArrayList<PromoBanner> banners;
    public final BannerListener listener;
    public final Context context;
    /**
     * Fixed for the adapter's lifetime, so every card uses the same image view.
     */
    public final boolean showPlaceholder;


    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.banner_item, parent, false);
        return new BannerViewHolder(v);
    }

    /**
     * CardSliderAdapter's binding hook, which fills the card at position.
     */
    @Override
    public final void bindVH(RecyclerView.ViewHolder holder, final int position) {
        BannerViewHolder bannerHolder = ((BannerViewHolder) holder);

        PromoBanner item = banners.get(position);

        // Both branches set the visibility of both views on every bind, so a recycled holder never
        // shows both images or neither.
        if (showPlaceholder) {
            // The cast holds because the constructor only accepts a FragmentActivity as the
            // context.
            GlideImageLoader.loadImage((FragmentActivity) context, item.getImage(), bannerHolder.placeholderView, null);
            bannerHolder.placeholderCard.setVisibility(View.VISIBLE);
            bannerHolder.withoutPlaceholderView.setVisibility(View.GONE);
            // The placeholder branch listens on the card and the other branch on the bare image,
            // each through its own listener class with the same effect.
            bannerHolder.placeholderCard.setOnClickListener(new BannerItemClickListener(this, item));

        } else {
            GlideImageLoader.loadImage((FragmentActivity) context, item.getImage(), bannerHolder.withoutPlaceholderView, null);
            bannerHolder.placeholderCard.setVisibility(View.GONE);
            bannerHolder.withoutPlaceholderView.setVisibility(View.VISIBLE);
            bannerHolder.withoutPlaceholderView.setOnClickListener(new BannerClickListener(this, item));
        }

    }


    public final class BannerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView withoutPlaceholderView;
        public final ImageView placeholderView;
        public final CardView placeholderCard;

        public BannerViewHolder(View v) {
            super(v);
            this.withoutPlaceholderView = v.findViewById(R.id.img_withoutPlaceHolderBanner);
            this.placeholderView = v.findViewById(R.id.img_byPlaceHolderBanner);
            this.placeholderCard = v.findViewById(R.id.crd_byPlaceHolderBanner);

        }

    }


    public BannerAdapter(FragmentActivity activity, boolean showPlaceholder, ArrayList<PromoBanner> objects, BannerListener listener) {
        this.banners = objects;
        this.listener = listener;
        this.context = activity;
        this.showPlaceholder = showPlaceholder;
    }

    public interface BannerListener {

        void onBannerClick(PromoBanner banner);


    }

}
