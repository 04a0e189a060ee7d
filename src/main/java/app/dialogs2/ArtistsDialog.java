/*
 * Dialog that lists the artists passed under "artists" as a Serializable list in the arguments, in
 * a RecyclerView with an artists header. The host activity must be a BaseActivity because
 * onViewCreated casts it. Row actions go to an ActionDialogAdapter bound to this dialog.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dialog.ActionDialogAdapter;
import app.ui.lists.MultiViewAdapter;
import app.callbacks.AppUtils;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;

public class ArtistsDialog extends BaseDialogFragment
{
	public View rootView;
	public BaseActivity activity;
	public RecyclerView recyclerView;
	public FragmentManager fragmentManager;
	public ArrayList artists;

	public ArtistsDialog()
	{
		artists = new ArrayList();
	}

	@Override
	public final View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	)
	{
		rootView = 
			View.inflate(getActivity(), R.layout.fragment_follow_list, null);

		return rootView;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		activity = (BaseActivity)getActivity();

		Bundle args = getArguments();

		// Without arguments, the empty list from the constructor stays, and the adapter shows no
		// rows.
		if (args != null)
			artists = (ArrayList)args.getSerializable("artists");

		recyclerView = rootView
			.findViewById(R.id.recycler_view);

		AppUtils.setupDialogHeader(
			getDialog(),
			view,
			AppUtils.getLocalizedString(R.string.artists),
			R.drawable.ic_music
		);

		J_2.x(recyclerView, 3);

		recyclerView.setAdapter(
			new MultiViewAdapter(
				artists,
				activity,
				3,
				new ActionDialogAdapter(this)
			)
		);
	}
}
