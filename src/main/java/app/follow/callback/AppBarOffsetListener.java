/*
 * Fades a toolbar title and its background text in as an AppBarLayout collapses. Both alphas are
 * worked out from the scroll offset reported on each change.
 */
package app.follow.callback;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final int fadeDistance;
    public final View backgroundText;
    public final View titleText;
    
    public AppBarOffsetListener(final TextView backgroundText, final TextView titleText, final int fadeDistance) {
        this.fadeDistance = fadeDistance;
        this.backgroundText = backgroundText;
        this.titleText = titleText;
    }
    
    // Fades the toolbar title and background in once the app bar has scrolled past a third of its range.
    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        final int totalScrollRange = appBarLayout.getTotalScrollRange();
        // The app bar reports 0 when fully expanded and negative offsets as it collapses, so
        // negating gives the distance scrolled.
        final int scrolled = -offset;
        final View backgroundText = this.backgroundText;
        final View titleText = this.titleText;
        if (scrolled >= totalScrollRange / 3) {
            // The integer division runs before the float step, and fadeDistance must not be 0.
            // Example: fadeDistance 20 and 150 scrolled gives 150/20 = 7, then 7/10.0 = 0.7.
            final float alpha = scrolled / this.fadeDistance / 10.0f;
            // Values of 1 or more are not applied, so both views keep whatever alpha they last
            // had.
            if (0.0f <= alpha && alpha < 1.0f) {
                backgroundText.setAlpha(alpha);
                titleText.setAlpha(alpha);
            }
        }
        else {
            backgroundText.setAlpha(0.0f);
            titleText.setAlpha(0.0f);
        }
        // At the full scroll range the title is always fully shown, whatever the fade step set.
        if (scrolled == totalScrollRange) {
            titleText.setAlpha(1.0f);
        }
    }
}
