/*
 * Click listener that shows or hides a FeedbackDialog's list: VISIBLE (0) becomes GONE (8), and
 * any other state becomes VISIBLE.
 */
package app.dialogs2;

import android.view.View;

public final class VisibilityToggleListener
	implements View.OnClickListener
{
	public final FeedbackDialog panel;

	public VisibilityToggleListener(
		FeedbackDialog dialog
	)
	{
		panel = dialog;
	}

	@Override
	public void onClick(View v)
	{
		if (panel.list.getVisibility() == 0)
			panel.list.setVisibility(8);

		else
			panel.list.setVisibility(0);
	}
}
