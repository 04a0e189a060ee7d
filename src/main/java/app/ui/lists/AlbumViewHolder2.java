/*
 * Holds the views of one album card, looked up once by id in the constructor so that binding needs
 * no further searches; AlbumAdapter reads these fields for all three of its layouts.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class AlbumViewHolder2 extends recycler.ItemViewHolder {
    public final TextView titleView, artistsView;
    public final TextView tracksCountView;
    public final ImageView coverImage;
    public final FrameLayout cardFrame, cardFrameOuter;
    public final CardView cardView;

    public AlbumViewHolder2(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(2131363366);
        artistsView = itemView.findViewById(2131363372);
        // AlbumAdapter writes to tracksCountView only in the horizontal layout.
        tracksCountView = itemView.findViewById(2131363653);
        coverImage = itemView.findViewById(2131362402);
        FrameLayout mediaCard = itemView.findViewById(2131362215);
        cardView = itemView.findViewById(2131361954);
        cardFrame = itemView.findViewById(2131362242);
        cardFrameOuter = itemView.findViewById(2131362243);

    }

}
