/*
 * Produces a fixed number of placeholder rows whose layout and sizing depend on two settings:
 * viewType, fixed at construction, and the layoutType string, which must be set before the first
 * holder is created. viewType 0 uses SizedCardHolder with the keys horizontal, large and vertical;
 * any other viewType uses DualCardViewHolder with the track-type keys. onCreateViewHolder and
 * onBindViewHolder switch on the same pair, so the cast in bind holds only while both switches
 * agree.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;

import base.ItemListener;
import recycler.ItemViewHolder;
import io.sentry.config.UiHelpers;

public final class ShimmerAdapter extends ItemListener {
    /**
     * Must be non-null before creation or binding; each switch calls getClass on it first, which
     * throws NullPointerException for null.
     */
    public String layoutType;
    public final int viewType;

    public ShimmerAdapter(int i) {
        this.viewType = i;
    }

    @Override 
    public int getItemCount() {
        // viewType 0 shows 8 rows, any other value shows 15.
        switch (this.viewType) {
            case 0:
                return 8;
            default:
                return 15;
        }
    }

    @Override 
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        int i2 = this.viewType;
        // Starts at 2 so that shimmerSearchTracksType, whose case sets nothing, lands in case 2.
        // Every other listed key overwrites it, and unknown keys get 65535, which only the default
        // case matches.
        char c = 2;
        switch (i2) {
            case 0:
                SizedCardHolder sizedCardHolder = (SizedCardHolder) itemViewHolder;
                String str = this.layoutType;
                str.getClass();
                switch (str) {
                    // Each key applies the same call and factor to the card and both frames; for
                    // example, horizontal passes 3.15 three times. An unknown key does no sizing.
                    case "horizontal":
                        UiHelpers.sizeSquare(sizedCardHolder.card, 3.15f);
                        UiHelpers.sizeSquare(sizedCardHolder.startFrame, 3.15f);
                        UiHelpers.sizeSquare(sizedCardHolder.endFrame, 3.15f);
                        return;
                    case "large":
                        // Unlike the other two keys, this passes a margin of 88 along with factor
                        // 2.0.
                        UiHelpers.sizeSquareLessMargin(sizedCardHolder.card, 88, 2.0f);
                        UiHelpers.sizeSquareLessMargin(sizedCardHolder.startFrame, 88, 2.0f);
                        UiHelpers.sizeSquareLessMargin(sizedCardHolder.endFrame, 88, 2.0f);
                        return;
                    case "vertical":
                        UiHelpers.sizeSquare(sizedCardHolder.card, 7.5f);
                        UiHelpers.sizeSquare(sizedCardHolder.startFrame, 7.5f);
                        UiHelpers.sizeSquare(sizedCardHolder.endFrame, 7.5f);
                        return;
                    default:
                        return;
                }
            default:
                DualCardViewHolder dualCardViewHolder = (DualCardViewHolder) itemViewHolder;
                String str2 = this.layoutType;
                str2.getClass();
                switch (str2) {
                    case "shimmerExclusiveTracksType":
                        c = 0;
                        break;
                    case "shimmerHorizontalTracksType":
                        c = 1;
                        break;
                    case "shimmerSearchTracksType":
                        break;
                    case "shimmerDefaultTracksType":
                        c = 3;
                        break;
                    default:
                        c = 65535;
                        break;
                }
                switch (c) {
                    // Only the exclusive type also sizes secondaryCardView, through sizeRoundCard
                    // with 10.0; the other types set only the main card, with 2.76, 7.5 or 7.2.
                    case 0:
                        UiHelpers.sizeSquare(dualCardViewHolder.card, 3.5f);
                        UiHelpers.sizeRoundCard(dualCardViewHolder.secondaryCardView, 10.0f);
                        return;
                    case 1:
                        UiHelpers.sizeSquare(dualCardViewHolder.card, 2.76f);
                        return;
                    case 2:
                        UiHelpers.sizeSquare(dualCardViewHolder.card, 7.5f);
                        return;
                    case 3:
                        UiHelpers.sizeSquare(dualCardViewHolder.card, 7.2f);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override 
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewG;
        View viewG2;
        switch (this.viewType) {
            case 0:
                String str = this.layoutType;
                str.getClass();
                // Each key selects its own layout resource for the same holder class; case order
                // does not matter because string cases match exactly.
                switch (str) {
                    case "large":
                        viewG = J_2.g(parent, 2131558601, parent, false);
                        return new SizedCardHolder(viewG);
                    case "horizontal":
                        viewG = J_2.g(parent, 2131558600, parent, false);
                        return new SizedCardHolder(viewG);
                    case "vertical":
                        viewG = J_2.g(parent, 2131558611, parent, false);
                        return new SizedCardHolder(viewG);
                    default:
                        return null;
                }
            default:
                String str2 = this.layoutType;
                str2.getClass();
                switch (str2) {
                    case "shimmerExclusiveTracksType":
                        viewG = J_2.g(parent, 2131558638, parent, false);
                        return new DualCardViewHolder(viewG);
                    case "shimmerHorizontalTracksType":
                        viewG2 = J_2.g(parent, 2131558741, parent, false);
                        return new DualCardViewHolder(viewG2);
                    // Search, default and any unrecognised key share one layout; only binding
                    // tells search and default apart, by their factors 7.5 and 7.2.
                    case "shimmerSearchTracksType":
                    case "shimmerDefaultTracksType":
                    default:
                        viewG2 = J_2.g(parent, 2131558608, parent, false);
                        return new DualCardViewHolder(viewG2);
                }
        }
    }
}
