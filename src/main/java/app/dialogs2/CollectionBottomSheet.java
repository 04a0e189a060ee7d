/*
 * Base sheet for one user collection. getLayoutId names the layout, bindViews finds and wires the
 * shared rows, and bindCollection fills them from the "userCollection" Parcelable in the
 * arguments. onViewCreated runs bindViews, then the card sizing, then ToggleController creation,
 * then bindCollection. This order matters because bindCollection sets the toggle's state and needs
 * the toggle already built. Row clicks become calls on listener.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;
import net.welretro.android.struct.UserCollection;

import app.helpers.ImageLoader;
import app.callbacks.AppUtils;
import io.sentry.config.UiHelpers;

public class CollectionBottomSheet extends BaseDialogFragment implements View.OnClickListener
{
	public View rootView;
	public FragmentActivity activity;
	public CardView card;
	public ImageView collectionImage;
	public ImageView closeButton;
	public LinearLayout deleteOption;
	public LinearLayout editOption;
	public TextView titleView;
	public TextView tracksCountView;
	public CollectionActionListener listener;
	public ToggleController privacyToggle;

	/**
	 * Subclasses override this to name the layout that onCreateView inflates.
	 */
	public int getLayoutId()
	{
		return 0;
	}

	/**
	 * Subclasses find their own extra row, call this, and then attach their listener to that row.
	 * The share row is kept only as a local because it needs nothing but its listener.
	 */
	public void bindViews()
	{
		editOption = 
			rootView.findViewById(R.id.edit_collection_option);
		closeButton = 
			rootView.findViewById(R.id.collection_detail_back);
		collectionImage = 
			rootView.findViewById(R.id.collection_image);
		card = 
			rootView.findViewById(R.id.card);
		tracksCountView = 
			rootView.findViewById(R.id.collection_tracks_count);
		titleView = 
			rootView.findViewById(R.id.collection_title);
		deleteOption = 
			rootView.findViewById(R.id.delete_collection_option);
		
		LinearLayout share = 
			rootView.findViewById(R.id.share_collection_option);
		
		share.setOnClickListener(this);
		deleteOption.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		editOption.setOnClickListener(this);
	}

	/**
	 * Does nothing when there are no arguments or no collection under "userCollection". Example: a
	 * collection with 12 tracks shows "12 " followed by the localized track word, and the toggle
	 * is then set from isPrivate.
	 */
	public final void bindCollection()
	{
		Bundle args = getArguments();

		UserCollection collection =
			args != null ? (UserCollection)args.getParcelable("userCollection") : null;

		if (collection != null)
		{
			String tracks = 
				collection.getTracksCount() + " " + AppUtils.getLocalizedString(R.string.track);
			String title = collection.getTitle();
			boolean isPrivate = collection.isPrivate();

			tracksCountView.setText(tracks);
			AppUtils.setDanaTypeface(titleView, title);
			titleView.setText(title);

			ImageLoader.loadImage(
				activity,
				collection.getImage(),
				collectionImage,
				null
			);

			privacyToggle.selectOption(isPrivate);
		}
	}

	/**
	 * Edit passes this sheet to the listener without dismissing it, while share and delete dismiss
	 * first and then notify the listener. Ids not listed fall through; the delete and privacy
	 * sheets' onClick calls this first and then handles its own row.
	 */
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		
		switch (id)
		{
			case R.id.collection_detail_back:
				dismiss();
				break;
				
			case R.id.edit_collection_option:
				listener.onEdit(this);
				break;
				
			case R.id.share_collection_option:
				dismiss();
				listener.onShare();
				break;
				
			case R.id.delete_collection_option:
				dismiss();
				listener.onDelete();
				break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = View.inflate(getActivity(), getLayoutId(), null);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		activity = getActivity();

		bindViews();
		UiHelpers.sizeSquare(card, 7.5F);
		
		privacyToggle = new ToggleController(this, activity, rootView, 0);
		
		bindCollection();
	}
}
