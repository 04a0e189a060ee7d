/*
 * Supplies a fixed set of four cards: viewType 0 builds square cards from adapter_cardbox1, and
 * any other value builds wide cards from adapter_cardbox3. Creation and binding both switch on the
 * same final field, so each holder reaches bind as the type it was created as. Binding passes a
 * width factor for that type to UiHelpers.sizeWidth.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import net.welretro.android.R;

public final class ScaledCardAdapter extends ItemAdapter {

    /**
     * Fixed at construction; showing the other card type needs a new adapter.
     */
    public final int viewType;

    public ScaledCardAdapter(int viewType){
        this.viewType = viewType;
    }


    @Override
    public int getItemCount(){
        // Both branches return 4, so the count is four whatever viewType holds.
        switch (viewType) {
            case 0:
                return 4;
            default:
                return 4;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this.viewType is needed because the parameter of the same name shadows the field and is
        // ignored.
        switch (this.viewType){
            case 0:
            {
                // The card view is looked up once here and stored on the holder, so bind does not
                // search again.
                View view = J_2.g(parent, R.layout.adapter_cardbox1, parent, false);
                SquareCardViewHolder holder = new SquareCardViewHolder(view);
                holder.cardView = view.findViewById(R.id.adapter_cardbox1_cardview);
                return holder;
            }
            default:
            {
                View view = J_2.g(parent, R.layout.adapter_cardbox3, parent, false);
                WideCardViewHolder holder = new WideCardViewHolder(view);
                holder.cardView = view.findViewById(R.id.adapter_cardbox3_cardview);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A holder of the other type would throw ClassCastException, which cannot happen while
        // both switches read the same final field.
        switch (viewType) {
            case 0:
            {
                SquareCardViewHolder p = (SquareCardViewHolder) holder;
                io.sentry.config.UiHelpers.sizeWidth(p.cardView, 1.6f);
                break;
            }
            default:
            {
                WideCardViewHolder p = (WideCardViewHolder) holder;
                io.sentry.config.UiHelpers.sizeWidth(p.cardView, 3.33f);
                break;
            }
        }
    }

}
