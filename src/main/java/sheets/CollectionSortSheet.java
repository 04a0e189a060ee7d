/*
 * Shows a bottom sheet of track-sort choices whose visible rows and labels depend on three
 * arguments: isFromAction, isFromMyPlaylist and collectionUpdateTracksCount. onCreateView inflates
 * the layout and keeps its root, onViewCreated reads the arguments and wires every row to onClick,
 * and onClick maps the tapped row to a sort key for applySort. Unless the sort is limited,
 * applySort calls the listener field directly, so it has to be assigned before a row is tapped.
 */
package sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;

import dialogs.LimitDialog;
import limit.LimitInfo;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.LimitationData;
import app.callbacks.LimitationViewBinder;
import utils.AppUtils;

/**
 * Sort options for a collection's track list. The chosen key goes to the listener's onApply.
 */
public class CollectionSortSheet extends BaseBottomSheet implements View.OnClickListener {
    public FragmentActivity activity;
    /**
     * When true, only the suggested and trending rows stay visible.
     */
    public boolean isFromAction;
    /**
     * Switches the suggested row to the personal-order label and makes it send my_sort instead of
     * the default suggested key.
     */
    public boolean isFromMyPlaylist;
    public LinearLayout myTrendingLayout;
    /**
     * Receives the chosen sort key; nothing in this class assigns it.
     */
    public SortListener listener;
    public LinearLayout recentlyAddedLayout;
    public LinearLayout mostlyListenedLayout;
    public LinearLayout fewlyListenedLayout;
    public LinearLayout trendingLayout;
    public LinearLayout suggestedLayout;

    public TextView suggestedText;
    public TextView descriptionText;
    public TextView updateCountText;
    public View rootView;
    /**
     * Count of new tracks, written into updateCountText only when non-zero and the sheet is not
     * opened from the user's own playlist.
     */
    public int updateTracksCount;
    public LimitationViewBinder userSettings;


    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field because onViewCreated looks up every child view through it.
        CollectionSortSheet.this.rootView = View.inflate(getActivity(), R.layout.bottomsheet_collection_sort_by, null);
        return CollectionSortSheet.this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CollectionSortSheet.this.activity = getActivity();
        Bundle bundle = getArguments();
        // Without arguments the three values keep their defaults of false, false and 0, so every
        // row is shown and the count text is hidden.
        if (bundle != null) {
            isFromAction = bundle.getBoolean("isFromAction");
            isFromMyPlaylist = bundle.getBoolean("isFromMyPlaylist");
            updateTracksCount = bundle.getInt("collectionUpdateTracksCount");
        }
        myTrendingLayout = (LinearLayout) CollectionSortSheet.this.rootView.findViewById(R.id.ll_myTrendingTracks);
        suggestedLayout = (LinearLayout) CollectionSortSheet.this.rootView.findViewById(R.id.ll_suggested);
        recentlyAddedLayout = (LinearLayout) CollectionSortSheet.this.rootView.findViewById(R.id.ll_recentlyAdded);
        mostlyListenedLayout = (LinearLayout) CollectionSortSheet.this.rootView.findViewById(R.id.ll_mostlyListened);
        fewlyListenedLayout = (LinearLayout) CollectionSortSheet.this.rootView.findViewById(R.id.ll_fewlyListened);
        trendingLayout = (LinearLayout) CollectionSortSheet.this.rootView.findViewById(R.id.ll_trending);
        suggestedText = (TextView) CollectionSortSheet.this.rootView.findViewById(R.id.txt_suggested);
        descriptionText = (TextView) CollectionSortSheet.this.rootView.findViewById(R.id.txt_description);
        updateCountText = (TextView) CollectionSortSheet.this.rootView.findViewById(R.id.txt_updateTrackCount);
        suggestedLayout.setOnClickListener(CollectionSortSheet.this);
        recentlyAddedLayout.setOnClickListener(CollectionSortSheet.this);
        mostlyListenedLayout.setOnClickListener(CollectionSortSheet.this);
        fewlyListenedLayout.setOnClickListener(CollectionSortSheet.this);
        trendingLayout.setOnClickListener(CollectionSortSheet.this);
        myTrendingLayout.setOnClickListener(CollectionSortSheet.this);
        // 8 is View.GONE; callers that pass isFromAction get only the suggested and trending rows.
        if (isFromAction) {
            myTrendingLayout.setVisibility(8);
            recentlyAddedLayout.setVisibility(8);
            mostlyListenedLayout.setVisibility(8);
            fewlyListenedLayout.setVisibility(8);
        }
        userSettings = new LimitationViewBinder(activity);
        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.view_order), R.drawable.ic_sort_white);
        // isFromMyPlaylist takes precedence: when it is true, the count text keeps its inflated
        // visibility whatever the count is. Example: a count of 3 from a non-personal playlist
        // makes the count text visible with 3 in it.
        if (isFromMyPlaylist) {
            suggestedText.setText(getString(R.string.mySort));
            descriptionText.setText(getString(R.string.listenByMyPriority));
        } else if (updateTracksCount != 0) {
            updateCountText.setVisibility(View.VISIBLE);
            updateCountText.setText("( " + updateTracksCount + " جدید )");
        } else {
            updateCountText.setVisibility(View.GONE);
        }
        MyApplication.instance.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
    }


    @Override
    public void onClick(View v) {
        // Each row maps to one fixed sort key; any other view id does nothing.
        switch (v.getId()) {
            case R.id.ll_myTrendingTracks:
                applySort("my_favorite");
                return;
            case R.id.ll_recentlyAdded:
                applySort("newly_added");
                return;
            case R.id.ll_mostlyListened:
                applySort("most_listened");
                return;
            case R.id.ll_fewlyListened:
                applySort("not_listened");
                return;
            case R.id.ll_suggested:
                // The suggested row sends my_sort from a personal playlist and the default
                // suggested key otherwise, matching the label set in onViewCreated.
                if (isFromMyPlaylist) {
                    applySort("my_sort");
                    return;
                } else {
                    applySort("welretro");
                    return;
                }
            case R.id.ll_trending:
                applySort("hot");
                return;
            default:
                return;
        }
    }

    /**
     * sortKey is sent when the playlist-sort limitation is disabled or unknown. When it is
     * enabled, the limitation dialog is shown instead. The
     * sheet is dismissed in every case.
     */
    public final void applySort(String sortKey) {
        LimitationData sortLimit = LimitationViewBinder.findLimitationData("playlist_sort");
        if (sortLimit != null) {
            // A limited sort shows the limitation dialog instead of sorting.
            if (sortLimit.isEnable()) {
                FragmentActivity activity = this.activity;
                String str2 = "";
                LimitationData limitationData;
                // The dialog message comes from the first stored limitation keyed playlist_sort,
                // and the title passed to LimitInfo is empty.
                Iterator<Limitation> it = AppUtils.getDatabase().getLimitations().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        limitationData = null;
                        break;
                    }
                    Limitation limitation = it.next();
                    if (limitation.getLimitationKey().equals("playlist_sort")) {
                        limitationData = limitation.getLimitationData();
                        break;
                    }
                }
                String str = limitationData.getMessage();
                LimitInfo info = new LimitInfo(R.drawable.ic_sort_limit, str2, str);
                new LimitDialog(activity, info).show();
            } else {
                listener.onApply(sortKey);
            }
        } else {
            listener.onApply(sortKey);
        }

        this.dismiss();
    }

    /**
     * Callback that receives one of the keys chosen in onClick.
     */
    public interface SortListener {
        void onApply(String sortMode);
    }
}
