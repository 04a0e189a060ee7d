/*
 * Button callback that sets the button's X translation to the value the bar's y gives for the
 * stored position. It then calls the button's m with a fresh callback and true.
 */
package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends FloatingActionButton.a_2
{
	public final BottomAppBar bar;
	public final int position;

	public FabTranslationCallback(final BottomAppBar bar, int position)
	{
		this.bar = bar;
		this.position = position;
	}

	@Override
	public final void a(final FloatingActionButton fab)
	{
		fab.setTranslationX(bar.y(position));
		// The inner callback's b is empty, so nothing further runs from this callback.
		fab.m(new FloatingActionButton.a_2()
		{
			@Override
			public final void b()
			{
			}
		}, true);
	}
}
