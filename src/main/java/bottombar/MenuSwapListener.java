/*
 * Animator listener that acts only if the animation was not cancelled. It first applies any
 * pending menu resource held in the bar's h0, then calls the bar's C with the saved menu, position
 * and visibility.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuSwapListener extends AnimatorListenerAdapter
{
	public final BottomAppBar bar;
	public final ActionMenuView menu;
	public final int position;
	public final boolean visible;

	/**
	 * Set in onAnimationCancel. Android still calls onAnimationEnd after a cancel, so this flag is
	 * what skips the work.
	 */
	public boolean cancelled;

	public MenuSwapListener(final BottomAppBar bar, final ActionMenuView menu, final int position,
		final boolean visible)
	{
		this.bar = bar;
		this.menu = menu;
		this.position = position;
		this.visible = visible;
	}

	@Override
	public final void onAnimationCancel(Animator animator)
	{
		cancelled = true;
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		if (!cancelled)
		{
			int pendingMenuResId = bar.h0;
			// Zero means nothing is pending. For example, h0 = 0 passes false to C, and any other
			// id passes true.
			boolean shouldAnimateOtherElements = pendingMenuResId != 0;
			if (pendingMenuResId != 0)
			{
				// Reset before inflating, so the same pending id is not applied a second time.
				bar.h0 = 0;
				bar.getMenu().clear();
				bar.k(pendingMenuResId);
			}

			bar.C(menu, position, visible, shouldAnimateOtherElements);
		}
	}
}
