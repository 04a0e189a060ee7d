/*
 * Shows a report bottom sheet with a description and a list of report items, where each tap is
 * routed through TrackReportListener. The title, the description and the list come from getTitle,
 * getDescriptionText and getReports, which here return empty or null defaults. These methods are
 * public and non-final, so they can be overridden.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.adapters.ReportListAdapter;
import retrofit2.Call;
import net.welretro.android.R;
import net.welretro.android.struct.MessageResponse;
import net.welretro.android.struct.ReportItem;
import net.welretro.android.utils.LinearLayoutManagerWithSmoothScroller;
import network.ApiResponse;
import utils.AppUtils;

public class ReportSheet extends BaseBottomSheet implements View.OnClickListener {
    public static final int defaultValue = 0;
    public ReportListAdapter adapter;
    /**
     * Activity captured in onViewCreated; ReportCallback uses it for its toast after the sheet is
     * dismissed.
     */
    public FragmentActivity host;
    public TextView description;

    public RecyclerView reportList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.bottomsheet_report, null);
    }

    public Call<ApiResponse<MessageResponse>> createReportCallback(ReportItem report) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        host = getActivity();
        description = (TextView) view.findViewById(R.id.txt_description);
        reportList = (RecyclerView) view.findViewById(R.id.rec_report);
        // getView() here is the same view that onCreateView returned and that was passed in.
        AppUtils.setupBottomSheet(getDialog(), getView(), getTitle(), R.drawable.ic_error_report_vector);
        adapter = new ReportListAdapter(getReports(), new TrackReportListener(this));
        LinearLayoutManagerWithSmoothScroller llm = new LinearLayoutManagerWithSmoothScroller(1);
        reportList.setLayoutManager(llm);
        reportList.setAdapter(adapter);
        // With the default null text, the description view is left empty.
        description.setText(getDescriptionText());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public ArrayList<ReportItem> getReports()  {
        return new ArrayList<>();
    }

    public String getTitle() {
        return "";
    }

    public String getSubtitle() {
        return "";
    }

    public String getDescriptionText() {
        return null;
    }
}
