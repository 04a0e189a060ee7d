/*
 * Holds a title view and an image view, both null until assigned by whoever creates the holder.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitleViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public TitleViewHolder4(View itemView) {
        super(itemView);
    }
}
