/*
 * Shows four placeholder category cards from a single layout. Each bind gives the card half-width
 * sizing through ScreenSizer, so the placeholders follow the screen rather than fixed layout
 * values.
 */
package app.shimmer;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.datastore.preferences.protobuf.J_2;

import net.welretro.android.R;

import app.dialogs.ScreenSizer;

public final class CategoryShimmerAdapter  extends RecyclerView.Adapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new CategoryViewHolder(J_2.g(
                recyclerView, R.layout.main_collection_category_shimmer, recyclerView, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        CardView cardView = holder.cardView;

        // Runs on every bind, so a recycled card is sized again before it is shown.
        ScreenSizer.sizeHalfWidthCard(cardView);
    }

    @Override
    public int getItemCount() {
        // Fixed at four items.
        return 4;
    }

    public final class CategoryViewHolder extends ViewHolder {

       public final CardView cardView;

       /**
        * The card is looked up once per holder so that bind does not search the item each time.
        */
       public CategoryViewHolder(View itemView) {
           super(itemView);
           cardView = itemView.findViewById(R.id.crd_parent);
       }
   }
}
