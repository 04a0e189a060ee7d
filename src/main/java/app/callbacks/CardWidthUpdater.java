/*
 * Runnable that sizes a card from another view's width, read when it runs; before that view is
 * laid out getWidth returns 0, so the card would get width 0.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class CardWidthUpdater implements Runnable {
    public final View view;
    public final boolean fullWidth;
    public final ViewGroup.LayoutParams layoutParams;
    public final CardView cardView;

    public CardWidthUpdater(View view, boolean fullWidth, ViewGroup.LayoutParams layoutParams, CardView cardView) {
        this.view = view;
        this.fullWidth = fullWidth;
        this.layoutParams = layoutParams;
        this.cardView = cardView;
    }

    @Override
    public void run() {
        int width = view.getWidth();
        if (fullWidth) layoutParams.width = width;
        else layoutParams.width = width + (width / 10);
        cardView.requestLayout();
    }
}
