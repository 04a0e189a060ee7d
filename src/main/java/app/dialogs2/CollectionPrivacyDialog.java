/*
 * Collection sheet with a privacy row. Tapping that row on a private collection shows an info
 * dialog. On a public collection it passes the collection to ImageLoader.updateCollectionPrivacy,
 * with a ForwardingCallback bound to this sheet. The static helper opens the sheet with the
 * collection in the arguments and sets the listener directly on the field.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog2.InfoDialog;
import app.helpers.ImageLoader;

import net.welretro.android.R;
import net.welretro.android.struct.UserCollection;

public class CollectionPrivacyDialog extends CollectionBottomSheet
	implements View.OnClickListener
{
	@Override
	public final void bindViews()
	{
		LinearLayout privacyOption = 
			rootView.findViewById(R.id.privacy_option);
		
		super.bindViews();
		
		privacyOption.setOnClickListener(this);
	}

	@Override
	public final int getLayoutId()
	{
		return R.layout.collection_privacy_dialog;
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);

		if (v.getId() != R.id.privacy_option)
			return;

		// Reads the same "userCollection" argument that bindCollection displayed, so the branch
		// follows the privacy state shown on the sheet.
		Bundle args = getArguments();

		UserCollection collection =
			args != null ? (UserCollection)args.getParcelable("userCollection") : null;

		boolean value =
			collection.isPrivate();

		if (value)
			new InfoDialog(activity, 1)
				.show();
			
		else
			ImageLoader.updateCollectionPrivacy(
				activity,
			args != null ? 
				(UserCollection)args.getParcelable("userCollection") :
					null,
			new ForwardingCallback(this, 9)
		
			);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		bindViews();
		bindCollection();
	}

	/**
	 * Shows the options sheet (edit, share, delete and the privacy row) of one of the user's own
	 * collections; its rows go to listener.
	 */
	public static void openCollectionOptions(androidx.fragment.app.FragmentActivity activity, UserCollection collection, CollectionActionListener listener)
	{
		CollectionPrivacyDialog dialog = new CollectionPrivacyDialog();
		Bundle bundle = new Bundle();
		bundle.putParcelable("userCollection", collection);
		dialog.setArguments(bundle);
		dialog.listener = listener;
		dialog.show(activity.getSupportFragmentManager(), null);
	}
}
