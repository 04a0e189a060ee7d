/*
 * Drives a list of card items whose count is set from outside through count and whose sizing is
 * chosen by mode. onCreateViewHolder builds a CardHolder and fills its card and frame fields.
 * onBindViewHolder later casts the holder back and passes both views to the UiHelpers call that
 * mode picks.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;

import base.ItemListener;
import recycler.ItemViewHolder;
import io.sentry.config.UiHelpers;

public final class CardAdapter extends ItemListener {
    /**
     * Item count reported by getItemCount; nothing in this class changes it.
     */
    public int count;
    public int mode;

    @Override 
    public int getItemCount() {
        return this.count;
    }

    @Override 
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        CardHolder cardHolder = (CardHolder) itemViewHolder;
        // Modes 1 and 3 pass margins of 48 and 64 with factors 2.0 and 3.0, mode 2 passes only
        // 3.8, and any other mode leaves the views untouched.
        switch (this.mode) {
            case 1:
                UiHelpers.sizeRoundCardInFrameLessMargin(cardHolder.frame, cardHolder.card, 48, 2.0f);
                return;
            case 2:
                UiHelpers.sizeRoundCardInFrame(cardHolder.frame, cardHolder.card, 3.8f);
                return;
            case 3:
                UiHelpers.sizeRoundCardInFrameLessMargin(cardHolder.frame, cardHolder.card, 64, 3.0f);
                return;
            default:
                return;
        }
    }

    @Override 
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewG = J_2.g(viewGroup, 2131558602, viewGroup, false);
        CardHolder cardHolder = new CardHolder(viewG);
        cardHolder.card = (CardView) viewG.findViewById(2131361957);
        cardHolder.frame = (FrameLayout) viewG.findViewById(2131362194);
        return cardHolder;
    }
}
