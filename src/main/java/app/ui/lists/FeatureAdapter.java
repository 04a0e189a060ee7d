/*
 * Adapter whose type, fixed at construction, selects one layout scheme for all rows. Type 0 shows
 * each PremiumFeature's text in a single cell, type 1 inflates empty grid cells, and any other
 * type reads items as strings and mixes chip and banner cards by view type. items must be assigned
 * before the list is shown, because the item count comes from its size.
 */
package app.ui.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import app.adapter.BannerCardViewHolder;
import app.adapter.ChipCardViewHolder;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import net.welretro.android.R;
import net.welretro.android.struct.entities.PremiumFeature;

public final class FeatureAdapter extends ItemAdapter {
    /**
     * Never changes after construction, so a given adapter always uses the same binding branch.
     */
    public final int type;
    public ArrayList items;

    public FeatureAdapter(int type) {
        this.type = type;
    }

    /** Redraws every row after items changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        // onCreateViewHolder, onBindViewHolder and getItemViewType must agree on type, because
        // each bind casts the holder to the class that the matching create branch made.
        switch (this.type) {
            case 0:
                TitleOnlyViewHolder titleOnlyViewHolder = (TitleOnlyViewHolder) viewHolder;
                PremiumFeature premiumFeature = (PremiumFeature) this.items.get(position);
                titleOnlyViewHolder.titleText.setText(premiumFeature.getFeature());
                return;
            case 1:
                EmptyViewHolder2 emptyViewHolder2 = (EmptyViewHolder2) viewHolder;
                // Empty cells have nothing to bind.
                return;
            default:
                int itemViewType = getItemViewType(position);
                // View type 3 is sized as a round card and view type 1 as a square, both with 5.6;
                // other view types are left unbound.
                if (itemViewType != 1) {
                    if (itemViewType == 3) {
                        io.sentry.config.UiHelpers.sizeRoundCard(((BannerCardViewHolder) viewHolder).cardView, 5.6f);
                        return;
                    }
                    return;
                } else {
                    ChipCardViewHolder chipCardViewHolder = (ChipCardViewHolder) viewHolder;
                    io.sentry.config.UiHelpers.sizeSquare(chipCardViewHolder.cardView, 5.6f);
                    return;
                }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                View inflate = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_single_cell, viewGroup, false);
                TitleOnlyViewHolder titleOnlyViewHolder = new TitleOnlyViewHolder(inflate);
                titleOnlyViewHolder.titleText = (TextView) inflate.findViewById(R.id.title_text);
                return titleOnlyViewHolder;
            case 1:
                return new EmptyViewHolder2(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_grid_empty, viewGroup, false));
            default:
                if (viewType == 1) {
                    View inflate2 = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_fullscreen_chip, viewGroup, false);
                    ChipCardViewHolder chipCardViewHolder = new ChipCardViewHolder(inflate2);
                    chipCardViewHolder.cardView = (CardView) inflate2.findViewById(R.id.chc_card);
                    return chipCardViewHolder;
                }
                if (viewType != 3) {
                    return null;
                }
                // View type 3 inflates the banner layout and caches its card view for the sizing
                // done at bind time.
                View inflate3 = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_fullscreen_banner, viewGroup, false);
                BannerCardViewHolder bannerCardViewHolder = new BannerCardViewHolder(inflate3);
                bannerCardViewHolder.cardView = (CardView) inflate3.findViewById(R.id.bc_card);
                return bannerCardViewHolder;
        }
    }

    @Override
    public final int getItemCount() {
        // All three branches return the same size, so the count never depends on type.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.type) {
            case 2:
                // Artist rows use the banner card, track rows the chip card.
                String str = (String) this.items.get(position);
                // getClass() here only forces a NullPointerException when the item is null.
                str.getClass();
                // For example, items ["track", "artist", "x"] yield view types 1, 3 and 0.
                return !str.equals("artist") ? !str.equals("track") ? 0 : 1 : 3;
            default:
                return super.getItemViewType(position);
        }
    }
}
