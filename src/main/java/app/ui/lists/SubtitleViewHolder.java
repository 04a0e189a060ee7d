/*
 * Holder with title and subtitle text fields that its creator must assign after construction.
 */
package app.ui.lists;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class SubtitleViewHolder extends ItemViewHolder {

    public TextView subtitle;
    public TextView title;

   public SubtitleViewHolder(View p) {
       super(p);
   }
}
