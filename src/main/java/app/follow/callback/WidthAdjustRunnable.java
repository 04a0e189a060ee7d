/*
 * Task that sets a card's width from a layout's current width. It uses either the full width or
 * 110% of it, then asks the card to lay out again.
 */
package app.follow.callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public final class WidthAdjustRunnable implements Runnable
{
    public final View layout;
    public final boolean fullWidth;
    public final ViewGroup.LayoutParams layoutParams;
    public final CardView cardView;
    
    public WidthAdjustRunnable(final LinearLayout layout, final boolean fullWidth, final ViewGroup.LayoutParams layoutParams, final CardView cardView) {
        this.layout = layout;
        this.fullWidth = fullWidth;
        this.layoutParams = layoutParams;
        this.cardView = cardView;
    }
    
    @Override
    public final void run() {
        // The width is read when the task runs, so before the layout has been measured it is 0.
        final int width = this.layout.getWidth();
        if (this.fullWidth) {
            this.layoutParams.width = width;
        }
        else {
            // Example: a width of 300 gives 300/10 + 300 = 330. Integer division drops the
            // remainder, so 305 gives 335.
            this.layoutParams.width = width / 10 + width;
        }
        // Only the card is asked to lay out again, so the params must be the ones the card uses
        // for the new width to take effect.
        this.cardView.requestLayout();
    }
}
