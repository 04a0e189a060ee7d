/*
 * Holder for a titled row with an image and a nested RecyclerView; those three fields start null
 * for the creator to assign.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends BaseSearchViewHolder {

    public ImageView image;
    public RecyclerView list;
    public TextView title;
   public NestedListViewHolder(View v) {
       super(v);
   }
}
