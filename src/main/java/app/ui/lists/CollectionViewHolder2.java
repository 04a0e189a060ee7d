/*
 * Holds the views of a collection row, each looked up once in the constructor from the inflated
 * item view, so the fields are final and ready when CollectionAdapter binds. CollectionAdapter's
 * equalizer methods swap playIcon and pauseIcon, and applyLayoutStyle resizes badgeContainer and
 * actionContainer.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class CollectionViewHolder2 extends recycler.ItemViewHolder {
    public final FrameLayout badgeContainer;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView playIcon;
    public final TextView countView;
    public final ImageView pauseIcon;
    public final FrameLayout actionContainer;

    /**
     * findViewById returns null for an id that is absent from the layout, so each layout
     * CollectionAdapter inflates needs all of these ids.
     */
    public CollectionViewHolder2(View itemView) {
        super(itemView);
        TextView categoryView = (TextView) itemView.findViewById(2131363612);
        this.titleView = (TextView) itemView.findViewById(2131363402);
        FrameLayout backgroundLayout = (FrameLayout) itemView.findViewById(2131362233);
        this.badgeContainer = (FrameLayout) itemView.findViewById(2131362168);
        this.iconView = (ImageView) itemView.findViewById(2131362427);
        this.countView = (TextView) itemView.findViewById(2131363662);
        this.playIcon = (ImageView) itemView.findViewById(2131362499);
        this.pauseIcon = (ImageView) itemView.findViewById(2131362500);
        this.actionContainer = (FrameLayout) itemView.findViewById(2131362170);
    }
}
