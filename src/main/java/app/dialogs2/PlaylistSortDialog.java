/*
 * Bottom dialog for choosing how a collection's tracks are sorted, reporting the choice to
 * sortListener.onSortSelected as a key such as "recently_added". The "fromType" argument drives
 * both sides: onViewCreated uses it to pick the heading text and to hide rows for "action", and
 * onClick uses it to map the owner-order row. The two listen-based rows are gated by the
 * "playlist_sort" limitation for non-premium users. Their badges are shown in onViewCreated, and
 * onClick opens an options dialog instead of sending the key. Every click then dismisses the
 * dialog.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;
import net.welretro.android.struct.LimitationData;

import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.dialog2.TrackOptionsDialog;
import app.models.SortOption;
import app.ui.FragmentNavigator;

public class PlaylistSortDialog extends BaseDialogFragment
	implements View.OnClickListener
{
	public View rootView;
	public FragmentActivity activity;
	/**
	 * The badge fields hold the badge_text child of the not-listened and most-listened rows.
	 */
	public LinearLayout
		trendingOption,
		notListenedOption,
		mostListenedOption,
		recentlyAddedOption,
		ownerSortOption,
		myFavoriteOption,
		notListenedBadge,
		mostListenedBadge,
		popularOption;
	public TextView
		descriptionView,
		titleView,
		updateCountView;
	/**
	 * Must be set before any row is clicked, since every sort key goes through it.
	 */
	public SortSelectionListener sortListener;

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.sort_popular_option:
				sortListener.onSortSelected("popular");
				break;
				
            case R.id.sort_trending_option:
                sortListener.onSortSelected("trending");
                break;
                
            case R.id.collection_my_favorite_option:
                sortListener.onSortSelected("my_favorite");
                break;
                
            // Same gate as the artist sort, but keyed on "playlist_sort" and opening the options
            // dialog with feature key "COLLECTION_SORT". When the gate holds, "not_listened" is
            // not sent.
            case R.id.collection_not_listened_option:
                LimitationData limitationData =
                	LimitationViewBinder.findLimitationData("playlist_sort");

                if (
                	limitationData != null &&
                	limitationData.isEnable() &&
                	!AppUtils.getCurrentUser().isPremium()
                )
                	
                {
                	FragmentActivity host = activity;
                	
                	SortOption options =
                		FragmentNavigator.getSortOption(
                			"not_listened",
                			"playlist_sort"
                		);
                		
                	TrackOptionsDialog dialog =
                		new TrackOptionsDialog(host);

                	dialog.sortOption = options;
                	dialog.activity = host;
                	dialog.featureKey = "COLLECTION_SORT";
                	dialog.show();
                        
                } else
                    sortListener.onSortSelected("not_listened");

                break;
                
            // Mirrors the not-listened row for "most_listened".
            case R.id.sort_most_listened_option:
                LimitationData limits =
                	LimitationViewBinder.findLimitationData("playlist_sort");

                if (limits != null &&
                	limits.isEnable() &&
                	!AppUtils.getCurrentUser().isPremium()
                )
                {
                	FragmentActivity host = activity;
                	
                	SortOption options =
                		FragmentNavigator.getSortOption(
                			"most_listened",
                			"playlist_sort"
                		);
                		
                	TrackOptionsDialog dialog =
                		new TrackOptionsDialog(host);

                	dialog.sortOption = options;
                	dialog.activity = host;
                	dialog.featureKey = "COLLECTION_SORT";
                	dialog.show();
                    
                } else
                    sortListener.onSortSelected("most_listened");

                break;
                
            case R.id.recently_added_option:
                sortListener.onSortSelected("recently_added");
                break;
                
            case R.id.collection_owner_sort:
                // The owner-order row maps by source: "welretro" sends "welretro", "self" sends
                // "my_sort", and any other type sends "owner_sort".
                String type = getArguments().getString("fromType");

				// "fromType" must be present in the arguments, because equals is called on it
				// directly.
				if (type.equals("welretro")) {
                    sortListener.onSortSelected("welretro");
				
                } else if (type.equals("self")){
                    sortListener.onSortSelected("my_sort");
                    
				} else
					sortListener.onSortSelected("owner_sort");

                break;
        }
        
        // Runs for every id, so the dialog also closes when the options dialog was opened instead
        // of sending a key.
        dismiss();
	}

	@Override
	public final View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	)
	{
		rootView = 
			View.inflate(getActivity(), R.layout.playlist_sort_dialog, null);

		return rootView;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		activity = getActivity();

		AppUtils.setupDialogHeader(
			getDialog(),
			view,
			AppUtils.getLocalizedString(R.string.sort_by),
			R.drawable.ic_sort
		);

		popularOption = rootView
			.findViewById(R.id.sort_popular_option);
		trendingOption = rootView
			.findViewById(R.id.sort_trending_option);
		myFavoriteOption = rootView
			.findViewById(R.id.collection_my_favorite_option);
		ownerSortOption = rootView
			.findViewById(R.id.collection_owner_sort);
		recentlyAddedOption = rootView
			.findViewById(R.id.recently_added_option);
		mostListenedOption = rootView
			.findViewById(R.id.sort_most_listened_option);
		notListenedOption = rootView
			.findViewById(R.id.collection_not_listened_option);

		titleView = rootView
			.findViewById(R.id.collection_sort_title);
		descriptionView = rootView
			.findViewById(R.id.sub_title);
		updateCountView = rootView
			.findViewById(R.id.collection_owner_sort_update_count);

		// Scoped to each row because both rows reuse the badge_text id.
		notListenedBadge = notListenedOption
			.findViewById(R.id.badge_text);
		mostListenedBadge = mostListenedOption
			.findViewById(R.id.badge_text);

		ownerSortOption.setOnClickListener(this);
		recentlyAddedOption.setOnClickListener(this);
		mostListenedOption.setOnClickListener(this);
		notListenedOption.setOnClickListener(this);
		trendingOption.setOnClickListener(this);
		myFavoriteOption.setOnClickListener(this);
		popularOption.setOnClickListener(this);

		LimitationData limitationData =
			LimitationViewBinder.findLimitationData("playlist_sort");

		// Same condition as in onClick, so badges become VISIBLE (0) on exactly the rows that will
		// open the options dialog, and GONE (8) otherwise.
		if (
			limitationData != null &&
			limitationData.isEnable() &&
			!AppUtils.getCurrentUser().isPremium()
		)
		{
			notListenedBadge.setVisibility(0);
			mostListenedBadge.setVisibility(0);

		} else
		{
			notListenedBadge.setVisibility(8);
			mostListenedBadge.setVisibility(8);
		}

		// Requires arguments that hold "fromType", since a switch on a null string throws.
		String sourceType = getArguments().getString("fromType");
		String title = "";
		String description = "";
		
		switch (sourceType) {
			// Hides the favorite, recently-added and both listen-based rows, then falls into
			// default's break, so the title and description stay empty. With "action", only the
			// popular, trending and owner-order rows remain.
			case "action":
				myFavoriteOption.setVisibility(8);
				recentlyAddedOption.setVisibility(8);
				mostListenedOption.setVisibility(8);
				notListenedOption.setVisibility(8);
			// Unknown types also keep the empty heading.
			default:
				break;
				
			// Only "self", "other" and "welretro" fill the heading, each with its own localized
			// title and hint.
			case "self":
				title = AppUtils.getLocalizedString(R.string.my_collection);
				description = AppUtils.getLocalizedString(R.string.my_collection_sort_hint);

				break;
				
			case "other":
				title = AppUtils.getLocalizedString(R.string.owner_collection);
				description = AppUtils.getLocalizedString(R.string.owner_collection_sort_hint);
				
				break;
				
			case "welretro":
				title = AppUtils.getLocalizedString(R.string.featured_collection);
				description = AppUtils.getLocalizedString(R.string.featured_collection_sort_hint);
				
				break;
		}

		titleView.setText(title);
		descriptionView.setText(description);

		// A missing key reads as 0 and hides the line. Example: a count of 5 gives "( 5 ", then
		// the localized updates word, then " )".
		if (getArguments().getInt("collectionUpdateTracksCount") != 0) {
			updateCountView.setVisibility(0);

			String text =
				"( " + getArguments()
					.getInt("collectionUpdateTracksCount") + " " + AppUtils
					.getLocalizedString(R.string.track_updates) + " )";

			updateCountView.setText(text);
		} else
			updateCountView.setVisibility(8);
	}
}
