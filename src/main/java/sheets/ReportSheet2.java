/*
 * A bottom sheet that lists report options for the track passed in the arguments under "track".
 * onViewCreated sets up the header and the description. loadReportItems builds the option list
 * from the database's syncables, choosing the set by whether the track's lyrics have sync lines.
 * It binds the list through ReportOptionAdapter with an OptionListener that holds this sheet.
 * Without a track the list is bound empty.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;
import app.ui.adapters.ReportOptionAdapter;
import net.welretro.android.R;
import net.welretro.android.struct.SyncableItem;
import net.welretro.android.struct.Track;
import net.welretro.android.utils.LinearLayoutManagerWithSmoothScroller;

public class ReportSheet2 extends BaseBottomSheet {

    public static final int defaultIndex = 0;

    public View sheetView;
    public FragmentActivity activity;
    public TextView descriptionText;
    public ReportOptionAdapter adapter;
    public RecyclerView reportList;

    /**
     * Reads the parcelable on each call, and returns null when there are no arguments or no track
     * entry.
     */
    public final Track getTrack() {
        Track retrieved = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            retrieved = arguments.getParcelable("track");
        }
        return retrieved;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sheetView = View.inflate(getActivity(), R.layout.bottomsheet_report, null);
        return sheetView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        descriptionText = (TextView) view.findViewById(R.id.txt_description);
        reportList = (RecyclerView) view.findViewById(R.id.rec_report);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.lyric_error_report),
                R.drawable.ic_error_report_vector);

        // Called a second time below. Each call builds a new adapter and layout manager, so the
        // later binding replaces the earlier one.
        loadReportItems();

        descriptionText.setText(AppUtils.getStringRes(R.string.lyric_report_bottom_sheet_desc));

        loadReportItems();
    }

    public final void loadReportItems() {
        ArrayList<SyncableItem> items = new ArrayList<>();
        if (getTrack() != null) {
            Track track = getTrack();
            // True only when the track has lyrics with a non-empty list of sync lines; a null at
            // any level gives false.
            boolean activateSync = track.getLyrics() != null &&
                    track.getLyrics().getSyncLines() != null &&
                    !track.getLyrics().getSyncLines().isEmpty();

            // The flag is passed as 1 or 0. For example, a track with two sync lines requests
            // getSyncables(1).
            ArrayList<SyncableItem> syncables = AppUtils.getDatabase().getSyncables(activateSync ? 1 : 0);
            boolean anySyncables = syncables.size() != 0;


            // An empty result leaves items empty, so the adapter shows no options.
            if (anySyncables) {
                for (SyncableItem syncableItem : syncables) {

                    items.add(syncableItem);
                }
            }

        }

        OptionListener listener = new OptionListener(this) {

        };


        // The adapter is built even when items is empty, so the list always has an adapter.
        adapter = new ReportOptionAdapter(items, listener);
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL);
        reportList.setLayoutManager(layoutManager);
        reportList.setAdapter(adapter);
    }

    /**
     * The report options' listener: keeps the sheet, whose activity shows the confirmation and
     * whose track the confirmed report names.
     */
    public static class OptionListener implements ReportOptionAdapter.ReportOptionListener {
        public final ReportSheet2 sheet;

        public OptionListener(ReportSheet2 sheet) {
            this.sheet = sheet;
        }
    }
}
