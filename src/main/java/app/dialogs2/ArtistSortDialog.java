/*
 * Bottom dialog that lets the user pick an artist sort order and reports it to sortListener as a
 * query string such as "popular" or "new". onViewCreated binds the rows and makes this dialog
 * their click listener. It also shows a badge on the two listen-based rows when the "artist_sort"
 * limitation is enabled and the current user is not premium. onClick repeats that check for those
 * two rows; when it holds, a TrackOptionsDialog for the sort opens with feature key "ARTIST_SORT"
 * and no query is sent. Every click then dismisses the dialog.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.screens.SearchQueryListener;
import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.dialog2.TrackOptionsDialog;
import app.models.SortOption;
import app.ui.FragmentNavigator;

import net.welretro.android.R;
import net.welretro.android.struct.LimitationData;

public class ArtistSortDialog extends BaseDialogFragment
	implements View.OnClickListener
{
	public View rootView;
	public FragmentActivity activity;
	/**
	 * The two badge fields hold the badge_text child inside the not-listened and most-listened
	 * rows; they are not rows of their own.
	 */
	public LinearLayout
		trendingOption,
		notListenedOption,
		mostListenedOption,
		oldOption,
		newOption,
		myFavoriteOption,
		popularOption,
		notListenedBadge,
		mostListenedBadge;
	/**
	 * Receives the chosen key through onQueryChanged and must be set before any row is clicked.
	 */
	public SearchQueryListener sortListener;

	@Override
	public void onClick(View v)
	{
        switch (v.getId()) {
            case R.id.sort_popular_option:
                sortListener.onQueryChanged("popular");
                break;
            case R.id.sort_trending_option:
                sortListener.onQueryChanged("trending");
                break;
            case R.id.my_favorite_option:
                sortListener.onQueryChanged("my_favorite");
                break;
            // Example: a non-premium user taps not-listened while the limitation is enabled. The
            // options dialog opens for "not_listened" under "artist_sort" and sortListener is not
            // called. For a premium user, or when no limitation is enabled, "not_listened" is sent
            // directly.
            case R.id.sort_not_listened_option:
                LimitationData limitationData =
                	LimitationViewBinder.findLimitationData("artist_sort");
                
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
                			"artist_sort"
                		);
                	
                	TrackOptionsDialog dialog =
                		new TrackOptionsDialog(host);

                	dialog.sortOption = options;
                	dialog.activity = host;
                	dialog.featureKey = "ARTIST_SORT";
                	dialog.show();
                    
                } else
                    sortListener.onQueryChanged("not_listened");

                break;
            // Same gate as the not-listened row, keyed on "most_listened".
            case R.id.sort_most_listened_option:
                LimitationData limits =
                	LimitationViewBinder.findLimitationData("artist_sort");
                
                if (
                	limits != null &&
                	limits.isEnable() &&
                	!AppUtils.getCurrentUser().isPremium()
                )
                {
                	FragmentActivity host = activity;
                	
                	SortOption options =
                		FragmentNavigator.getSortOption(
                			"most_listened",
                			"artist_sort"
                		);
                		
                	TrackOptionsDialog dialog =
                		new TrackOptionsDialog(host);

                	dialog.sortOption = options;
                	dialog.activity = host;
                	dialog.featureKey = "ARTIST_SORT";
                	dialog.show();
                    
                } else
                    sortListener.onQueryChanged("most_listened");

                break;
            case R.id.artist_sort_new:
                sortListener.onQueryChanged("new");
                break;
            case R.id.sort_old_option:
                sortListener.onQueryChanged("old");
                break;
        }
        
        // Reached after every branch, including ids not listed, so the sheet also closes when the
        // options dialog was opened instead.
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
			View.inflate(getActivity(), R.layout.artist_sort_dialog, null);

		return rootView;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		AppUtils.setupDialogHeader(
			getDialog(),
			view,
			AppUtils.getLocalizedString(R.string.sort_by),
			R.drawable.ic_sort
		);

		activity = getActivity();

		myFavoriteOption = rootView
			.findViewById(R.id.my_favorite_option);
		oldOption = rootView
			.findViewById(R.id.sort_old_option);
		newOption = rootView
			.findViewById(R.id.artist_sort_new);
		mostListenedOption = rootView
			.findViewById(R.id.sort_most_listened_option);
		notListenedOption = rootView
			.findViewById(R.id.sort_not_listened_option);
		popularOption = rootView
			.findViewById(R.id.sort_popular_option);
		trendingOption = rootView
			.findViewById(R.id.sort_trending_option);
			
		// Both lookups are scoped to their own row because both rows use the same badge_text id; a
		// search from rootView would find only one of them.
		notListenedBadge = notListenedOption
			.findViewById(R.id.badge_text);
		mostListenedBadge = mostListenedOption
			.findViewById(R.id.badge_text);

		oldOption.setOnClickListener(this);
		newOption.setOnClickListener(this);
		mostListenedOption.setOnClickListener(this);
		notListenedOption.setOnClickListener(this);
		trendingOption.setOnClickListener(this);
		myFavoriteOption.setOnClickListener(this);
		popularOption.setOnClickListener(this);

		LimitationData limitationData =
			LimitationViewBinder.findLimitationData("artist_sort");

		// Visibility 0 is VISIBLE and 8 is GONE. This is the same test onClick uses, so a badge
		// shows on exactly the rows whose click opens the options dialog, as long as the
		// limitation and premium state do not change in between.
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
	}
}
