/*
 * Tab indicator transition that moves the drawable's left and right edges from the start tab's
 * bounds toward the end tab's at different rates, keeping its top and bottom.
 */
package app.tabs.anim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class StretchTabIndicator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(@NonNull TabLayout tabLayout, @NonNull View view, @NonNull View view2, float fraction, @NonNull Drawable drawable) {
        RectF startRect = com.google.android.material.tabs.a_2.a(tabLayout, view);
        RectF endRect = com.google.android.material.tabs.a_2.a(tabLayout, view2);
        float left, right;
        // The leading edge moves ahead of the trailing edge, stretching the indicator
        if (startRect.left < endRect.left) {
            // At fraction 0.5 the left value is about 0.29 and the right about 0.71; both are 0 at
            // fraction 0 and 1 at fraction 1, and the else branch swaps them.
            left = (float) (1.0 - Math.cos((fraction * Math.PI) / 2.0));
            right = (float) Math.sin((fraction * Math.PI) / 2.0);
        } else {
            left = (float) Math.sin((fraction * Math.PI) / 2.0);
            right = (float) (1.0 - Math.cos((fraction * Math.PI) / 2.0));
        }
        drawable.setBounds(
                x7.a_2.b(left, (int) startRect.left, (int) endRect.left),
                drawable.getBounds().top,
                x7.a_2.b(right, (int) startRect.right, (int) endRect.right),
                drawable.getBounds().bottom
        );
    }
}
