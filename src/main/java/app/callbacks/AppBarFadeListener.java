/*
 * Fades a view and a title in while the app bar collapses. Both stay hidden over the first third
 * of the scroll range, then their alpha rises in steps as the offset grows. The title becomes
 * fully opaque once the bar is fully collapsed.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.appbar.AppBarLayout;

public final class AppBarFadeListener implements AppBarLayout.OnOffsetChangedListener {

    public final int fadeDistance;

    public final View view;

    public final TextView titleView;

    public AppBarFadeListener(int fadeDistance, TextView textView, TextView textView2) {
        this.fadeDistance = fadeDistance;
        this.view = textView;
        this.titleView = textView2;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int offset = -verticalOffset;
        if (offset >= totalScrollRange / 3) {
            View view = this.view;
            TextView titleView = this.titleView;
            // offset / fadeDistance is integer division, so alpha moves in steps of 0.1: offset
            // 300 with fadeDistance 50 gives 6, then 0.6. A fadeDistance of 0 throws
            // ArithmeticException, and values of 1.0 or more leave both alphas unchanged.
            float alpha = offset / this.fadeDistance / 10.0f;
            if (0.0f <= alpha && alpha < 1.0f) {
                view.setAlpha(alpha);
                titleView.setAlpha(alpha);
            }
            if (offset == totalScrollRange) {
                titleView.setAlpha(1.0f);
                return;
            }
            return;
        }
        this.view.setAlpha(0.0f);
        this.titleView.setAlpha(0.0f);
    }
}
