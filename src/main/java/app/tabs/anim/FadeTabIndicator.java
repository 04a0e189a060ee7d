/*
 * Tab indicator transition that places the drawable over the start tab for the first half of the
 * move and over the end tab for the second half, setting its alpha from the fraction.
 */
package app.tabs.anim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(@NonNull TabLayout tabLayout, @NonNull View view, @NonNull View view2, float fraction, @NonNull Drawable drawable) {
        RectF bounds = com.google.android.material.tabs.a_2.a(tabLayout, fraction < 0.5F ? view : view2);
        float alpha;
        if (fraction < 0.5F) {
            alpha = x7.a_2.a(1.0F, 0.0F, 0.0F, 0.5F, fraction);
        } else {
            alpha = x7.a_2.a(0.0F, 1.0F, 0.5F, 1.0F, fraction);
        }
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // The computed alpha is scaled by 255 to fit the 0 to 255 range of Drawable.setAlpha; top
        // and bottom bounds keep their current values.
        drawable.setAlpha((int) (alpha * 255.0F));
    }
}
