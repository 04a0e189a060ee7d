package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder whose two views are assigned after construction; the constructor binds none.
 */
public final class TitleViewHolder4 extends n0.a0_2 {
    public TextView titleView;
    public ImageView imageView;

    public TitleViewHolder4(View itemView) {
        super(itemView);
    }
}
