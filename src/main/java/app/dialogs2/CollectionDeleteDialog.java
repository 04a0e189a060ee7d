/*
 * Extends the shared collection sheet with its own layout and one extra row. Its onViewCreated
 * runs the base setup and then binds the views and the collection once more.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.collection.CollectionOptionsCallback;

import net.welretro.android.R;

/**
 * Collection sheet with a remove row. Choosing it closes the sheet and passes the delete on to
 * collectionManager.
 */
public class CollectionDeleteDialog extends CollectionBottomSheet
	implements View.OnClickListener
{
	public CollectionOptionsCallback collectionManager;

	@Override
	public final void bindViews()
	{
		// Found before super.bindViews, which wires the shared rows.
		LinearLayout wait = 
			rootView.findViewById(R.id.remove_collection_option);
		
		super.bindViews();
		
		wait.setOnClickListener(this);
	}

	@Override
	public final int getLayoutId()
	{
		return R.layout.collection_delete_dialog;
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		
		// The base onClick has already handled the shared rows; any id other than the remove row
		// stops here.
		if (v.getId() != R.id.remove_collection_option)
			return;

		dismiss();
		
		collectionManager.handleDeleteAction();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		bindViews();
		bindCollection();
	}
}
