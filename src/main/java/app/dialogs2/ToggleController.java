/*
 * Drives the two-option private/public toggle in a collection sheet. The constructor finds both
 * option texts and their cards, attaches the click listeners, and stores the style resources and
 * localized labels. selectOption restyles both options for a given privacy state.
 * CollectionBottomSheet creates the controller after bindViews and calls selectOption from
 * bindCollection.
 */
package app.dialogs2;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.ui.PrimaryOptionClickListener;
import app.ui.SecondaryOptionClickListener;
import app.compat.DrawableUtils;
import app.callbacks.AppUtils;

import net.welretro.android.R;

public final class ToggleController
{
	public final int mode;
	public final BaseDialogFragment owner;
	public final FragmentActivity activity;
	public final View rootView;
	public final CardView firstCard;
	public final CardView secondCard;
	public final CheckedTextView firstOption;
	public final CheckedTextView secondOption;
	/**
	 * These hold resource ids, not resolved values; applyStyle resolves them against the activity
	 * each time it styles an option.
	 */
	public final int selectedBackground;
	public final int selectedTextColor;
	public final int unselectedTextColor;
	public final int unselectedBackground;
	public final int firstTextColor;
	public final int firstBackground;
	public final String firstLabel;
	public final String secondLabel;

	public ToggleController(
		BaseDialogFragment owner,
		FragmentActivity activity,
		View rootView,
		int mode
	)
	{
		this.mode = mode;
		this.owner = owner;
		this.activity = activity;
		this.rootView = rootView;

		firstCard = rootView
			.findViewById(R.id.card1);
		secondCard = rootView
			.findViewById(R.id.option_card);
		firstOption = rootView
			.findViewById(R.id.value1);
		secondOption = rootView
			.findViewById(R.id.value);
			
		secondOption.setOnClickListener(
			new PrimaryOptionClickListener(this)
		);

		firstOption.setOnClickListener(
			new SecondaryOptionClickListener(this)
		);

		selectedBackground = R.drawable.selected_gradient;
		selectedTextColor = R.color.white;
		unselectedTextColor = R.color.text_secondary;
		unselectedBackground = R.drawable.text_field_border;
		firstTextColor = R.color.text_primary;
		firstBackground = R.drawable.rounded_background;

		firstLabel = AppUtils.getLocalizedString(R.string.collection_private);
		secondLabel = AppUtils.getLocalizedString(R.string.collection_public);
	}

	public final void applyStyle(
		CheckedTextView button,
		int color,
		int background,
		String text
	)
	{
		// Color ids are resolved through the activity's Resources on each call, and the background
		// drawable comes from DrawableUtils.
		Context context = activity;

		button.setTextColor(
			context.getResources().getColor(color)
		);

		button.setText(text);

		button.setBackground(
			DrawableUtils.getBackgroundDrawable(
				context,
				background
			)
		);
	}

	/**
	 * The first option is private and the second is public. The two setChecked calls leave exactly
	 * one of them checked, so exactly one branch runs. Example: selectOption(false) checks the
	 * public option and takes the else branch. That gives the public option the border style and
	 * raises its card to elevation 4, while the private card drops to 0.
	 */
	public final void selectOption(boolean isPrivate)
	{
		firstOption.setChecked(isPrivate);
		secondOption.setChecked(!isPrivate);

		// With private checked, the public option gets the gradient and white text, the private
		// one gets primary text on the rounded background, and the private card is raised.
		if (firstOption.isChecked())
		{
			applyStyle(
				secondOption,
				selectedTextColor,
				selectedBackground,
				secondLabel
			);

			applyStyle(
				firstOption,
				firstTextColor,
				firstBackground,
				firstLabel
			);

			secondCard.setElevation(0);
			firstCard.setElevation(4);

		} else if (secondOption.isChecked())
		{
			applyStyle(
				secondOption,
				unselectedTextColor,
				unselectedBackground,
				secondLabel
			);

			applyStyle(
				firstOption,
				selectedTextColor,
				selectedBackground,
				firstLabel
			);

			secondCard.setElevation(4);
			firstCard.setElevation(0);
		}
	}
}
