/*
 * Shows the user's collections in a paged list so that the track IDs passed under "trackIds" can
 * be added to one of them, or to a new one made through the add button. onViewCreated gives a
 * UserCollectionLoader the views, the social token, a copy of the track IDs and the adapter, then
 * asks it for the first page. The adapter and the loader share one list object, so rows the loader
 * appends appear in the adapter. Both the adapter and the add button's name dialog get a
 * CollectionSelectListener bound to this dialog.
 */
package app.dialogs2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.collection.DialogActionHandler;
import app.ui.content.UserCollectionLoader;
import app.ui.lists.UserCollectionAdapter;
import app.adapter.MultiTypeAdapter;
import app.search.PagingScrollListener;
import app.callbacks.AppUtils;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class AddTracksDialog extends BaseDialogFragment
	implements View.OnClickListener
{
	public View rootView;
	public DialogActionHandler dataSource;
	public FrameLayout addButton;
	public RecyclerView tracksList;
	public UserCollectionLoader loader;
	public UserCollectionAdapter adapter;
	public ShimmerFrameLayout shimmerLayout;
	public FragmentActivity activity;
	public FragmentManager fragmentManager;
	/**
	 * This is the same object as loader.collections once the view is created. The list made in the
	 * constructor only holds the field until then.
	 */
	public ArrayList items;

	public AddTracksDialog()
	{
		items = new ArrayList();
	}

	/**
	 * Builds a new list on each call from the "trackIds" integer list in the arguments, so callers
	 * can change it without touching the Bundle. With no arguments the result is empty.
	 */
	public final ArrayList getTrackIds()
	{
		ArrayList trackIds =
			new ArrayList();

		Bundle args = getArguments();

		if (args != null)
			trackIds.addAll(args.getIntegerArrayList("trackIds"));

		return trackIds;
	}

	@Override
	public void onClick(View v)
	{
		// Only the add button is handled. This dialog becomes its listener in onViewCreated, which
		// also sets the fragmentManager used below.
		if (v.getId() != R.id.add_bottom_btn)
			return;

		CollectionNameDialog dialog =
			new CollectionNameDialog();

		CollectionSelectListener listener =
			new CollectionSelectListener(this);

		dialog.listener = listener;

		Bundle bundle = new Bundle();

		bundle.putIntegerArrayList(
			"trackIds",
			getTrackIds()
		);

		dialog.setArguments(bundle);

		// The name dialog gets its own copy of the track IDs. getTag() is still null on a fragment
		// that has not been added, so the dialog is shown without a tag.
		dialog.show(fragmentManager, dialog.getTag());
	}

	@Override
	public final View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	)
	{
		rootView = 
			View.inflate(getActivity(), R.layout.add_tracks_dialog, null);

		return rootView;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		addButton = rootView
			.findViewById(R.id.add_bottom_btn);
		tracksList = rootView
			.findViewById(R.id.collection_list);
		shimmerLayout = rootView
			.findViewById(R.id.shimmer_layout);
		addButton.setOnClickListener(this);

		activity = getActivity();

		RecyclerView collectionTracks =
			view.findViewById(R.id.collection_tracks);
			
		MultiTypeAdapter adapters =
			new MultiTypeAdapter(8);

		adapters.mode = 3;

		collectionTracks.setLayoutManager(new LinearLayoutManager(collectionTracks.getContext(), 1, false));
		collectionTracks.setAdapter(adapters);

		fragmentManager = activity.getSupportFragmentManager();

		loader = new UserCollectionLoader();

		// The social token comes from the private "USER" preferences and is an empty string when
		// absent.
		SharedPreferences userPreferences =
			MyApplication.instance.getSharedPreferences("USER", 0);
		MyApplication.instance.getSharedPreferences("DIALOG_DATE", 0);
		MyApplication.instance.getSharedPreferences("QUALITY", 0);
		MyApplication.instance.getSharedPreferences("INITIALTOKEN", 0);

		String socialToken =
			userPreferences.getString("SOCIAL_TOKEN", "");

		loader.rootView = rootView;
		loader.activity = activity;
		loader.socialToken = socialToken;
		loader.shimmerLayout = shimmerLayout;
		loader.owner = null;
		loader.actionHandler = dataSource;
		loader.callback = new ForwardingCallback(this, 8);

		SharedPreferences userPreferencesAgain =
			MyApplication.instance.getSharedPreferences("USER", 0);
		MyApplication.instance.getSharedPreferences("DIALOG_DATE", 0);
		MyApplication.instance.getSharedPreferences("QUALITY", 0);
		MyApplication.instance.getSharedPreferences("INITIALTOKEN", 0);
		userPreferencesAgain.getInt("USER_ID", 0);

		loader.notifyAdapter = true;
		loader.trackIds.clear();
		loader.trackIds = getTrackIds();

		// Emptying loader.collections and then sharing it means the adapter starts with no rows
		// and sees every row the loader later appends.
		loader.collections.clear();

		items = loader.collections;

		adapter =
			new UserCollectionAdapter(
				items,
				true,
				31,
				activity,
				new CollectionSelectListener(this)
			);

		J_2.r(tracksList, 1);
		tracksList.setAdapter(adapter);

		tracksList.addOnScrollListener(
			new PagingScrollListener(this, 12)
		);

		loader.adapter = adapter;
		// Called only after the loader holds its views, token, track IDs and adapter, so the first
		// page (index 0) has all it was given for filling the list.
		loader.loadPage(0, true, false);

		AppUtils.setupDialogHeader(
			getDialog(),
			view,
			AppUtils.getLocalizedString(R.string.favorites),
			R.drawable.ic_heart
		);
	}
}
