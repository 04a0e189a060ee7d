/*
 * Looks up, once in the constructor, every view that a user-collection row can use, from whichever
 * of the adapter's two layouts was inflated. findViewById returns null for an id the layout lacks,
 * so a bind path may only read fields whose ids its layout contains.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

import net.welretro.android.R;

public final class UserCollectionViewHolder extends ItemViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout rowLayout;
    public final ImageView coverImage;
    public final ImageView actionIcon;

    public final ImageView toggleIcon;
    public final ImageView animatedIcon;

    public final ImageView lockIcon;
    public final FrameLayout actionFrame;
    public final CardView cardView;
    public final FrameLayout iconFrame;
    public final FrameLayout moreFrame;

    public UserCollectionViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.memory_title);
        this.subtitleText = (TextView) view.findViewById(R.id.link_su);
        this.rowLayout = (LinearLayout) view.findViewById(R.id.child);
        this.coverImage = (ImageView) view.findViewById(R.id.image);

        // Field names differ from their ids: actionIcon is half, lockIcon is background_view,
        // actionFrame is container, and rowLayout above is child. Go by the id when editing a
        // layout.
        this.actionIcon = (ImageView) view.findViewById(R.id.half);
        this.lockIcon = (ImageView) view.findViewById(R.id.background_view);
        this.actionFrame = (FrameLayout) view.findViewById(R.id.container);
        this.cardView = (CardView) view.findViewById(R.id.cover_card);
        this.iconFrame = (FrameLayout) view.findViewById(R.id.frame_one);
        this.moreFrame = (FrameLayout) view.findViewById(R.id.frame_two);

        // Used together by the adapter's playing indicator: toggleIcon changes drawable while
        // animatedIcon is shown and animated, and both are reverted on reset.
        this.toggleIcon = (ImageView) view.findViewById(R.id.lady_image);
        this.animatedIcon = (ImageView) view.findViewById(R.id.rain);
    }
}
