/*
 * View holder for an animated card row, with slots for a card, an animation view, title and
 * subtitle texts, and left and right frames and icons. The constructor assigns none of them, so
 * whoever creates the holder must fill each field before a bind reads it.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import recycler.ItemViewHolder;

public final class AnimatedCardViewHolder extends ItemViewHolder {
    public CardView cardView;
    public LottieAnimationView animationView;
    public TextView titleText;
    public TextView subtitleText;
    public FrameLayout leftFrame;
    public FrameLayout rightFrame;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public AnimatedCardViewHolder(View view) {
        super(view);
    }
}
