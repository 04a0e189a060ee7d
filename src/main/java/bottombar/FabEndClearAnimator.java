/*
 * Animator listener that sets the bar's a0 field to null when the animation ends. Its start
 * callback does nothing.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabEndClearAnimator extends AnimatorListenerAdapter
{
    public final BottomAppBar bar;

    public FabEndClearAnimator(final BottomAppBar bar)
    {
        this.bar = bar;
    }

	@Override
	public final void onAnimationStart(Animator animation)
	{
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		// Android also calls onAnimationEnd after a cancel, so a cancelled animation clears the
		// field too.
		bar.a0 = null;
	}
}
