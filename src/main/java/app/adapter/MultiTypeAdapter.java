/*
 * Serves one of nine holder kinds, chosen once by the viewType passed to the constructor, so every
 * item of an instance has the same holder type. onCreateViewHolder picks a layout and holder for
 * viewType and fills the card field where the holder has one. onBindViewHolder switches on the
 * same viewType and casts the holder back before passing its view to a UiHelpers call. The two
 * switches must stay in step, since a mismatch becomes a ClassCastException at bind time. The
 * number of items comes from mode.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;

import base.ItemListener;
import recycler.ItemViewHolder;
import io.sentry.config.UiHelpers;

public final class MultiTypeAdapter extends ItemListener {
    /**
     * Only sets the item count; it picks no layout or sizing.
     */
    public int mode;
    public final int viewType;

    public MultiTypeAdapter(int i) {
        this.viewType = i;
    }

    @Override 
    public int getItemCount() {
        // Every branch returns mode, so the count does not depend on viewType.
        switch (this.viewType) {
            case 0:
                return this.mode;
            case 1:
                return this.mode;
            case 2:
                return this.mode;
            case 3:
                return this.mode;
            case 4:
                return this.mode;
            case 5:
                return this.mode;
            case 6:
                return this.mode;
            case 7:
                return this.mode;
            default:
                return this.mode;
        }
    }

    @Override 
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        // View types 2 and 7 need no bind work, and types 5 and 6 both go to sizeRoundCard but
        // with 10.5 and 9.0. Any viewType outside 0 to 7 is treated as the compact card.
        switch (this.viewType) {
            case 0:
                UiHelpers.sizeHalfWidthCard(((SingleCardHolder) itemViewHolder).card);
                return;
            case 1:
                UiHelpers.sizeHeightLessMargin(((CoverCardHolder) itemViewHolder).card, 32, 2.0f);
                return;
            case 2:
                return;
            case 3:
                UiHelpers.sizePortraitTileOfThree(((ShimmerViewHolder) itemViewHolder).shimmerView);
                return;
            case 4:
                UiHelpers.sizePortraitTileOfTwo(((LoadingViewHolder) itemViewHolder).loadingView);
                return;
            case 5:
                UiHelpers.sizeRoundCard(((PosterCardViewHolder) itemViewHolder).cardView, 10.5f);
                return;
            case 6:
                UiHelpers.sizeRoundCard(((RatingCardViewHolder) itemViewHolder).cardView, 9.0f);
                return;
            case 7:
                return;
            default:
                UiHelpers.sizeSquare(((CompactCardViewHolder) itemViewHolder).cardView, 5.0f);
                return;
        }
    }

    @Override 
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewG;
        // Any viewType outside 0 to 7 falls to the default and yields a CompactCardViewHolder,
        // matching the default branch in onBindViewHolder.
        switch (this.viewType) {
            case 0:
                viewG = J_2.g(viewGroup, 2131558603, viewGroup, false);
                SingleCardHolder singleCardHolder = new SingleCardHolder(viewG);
                singleCardHolder.card = (CardView) viewG.findViewById(2131361958);
                return singleCardHolder;
            case 1:
                viewG = J_2.g(viewGroup, 2131558500, viewGroup, false);
                CoverCardHolder coverCardHolder = new CoverCardHolder(viewG);
                coverCardHolder.card = (CardView) viewG.findViewById(2131361961);
                return coverCardHolder;
            case 2:
                // Types 2, 3, 4 and 7 build the holder straight from the created view; the adapter
                // assigns none of their fields.
                return new EmptyHolder(J_2.g(viewGroup, 2131558604, viewGroup, false));
            case 3:
                return new ShimmerViewHolder(J_2.g(viewGroup, 2131558740, viewGroup, false));
            case 4:
                return new LoadingViewHolder(J_2.g(viewGroup, 2131558605, viewGroup, false));
            case 5:
                viewG = J_2.g(viewGroup, 2131558606, viewGroup, false);
                PosterCardViewHolder posterCardViewHolder = new PosterCardViewHolder(viewG);
                posterCardViewHolder.cardView = (CardView) viewG.findViewById(2131361967);
                return posterCardViewHolder;
            case 6:
                viewG = J_2.g(viewGroup, 2131558607, viewGroup, false);
                RatingCardViewHolder ratingCardViewHolder = new RatingCardViewHolder(viewG);
                ratingCardViewHolder.cardView = (CardView) viewG.findViewById(2131361982);
                return ratingCardViewHolder;
            case 7:
                return new DividerViewHolder(J_2.g(viewGroup, 2131558609, viewGroup, false));
            default:
                viewG = J_2.g(viewGroup, 2131558610, viewGroup, false);
                CompactCardViewHolder compactCardViewHolder = new CompactCardViewHolder(viewG);
                // Looks up the same view id as the rating card of type 6, but inside a different
                // layout.
                compactCardViewHolder.cardView = (CardView) viewG.findViewById(2131361982);
                return compactCardViewHolder;
        }
    }
}
