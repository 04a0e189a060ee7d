/*
 * Lists ReportItems as single text rows, each showing the report's message; tapping the text
 * creates a ReportClickListener holding this adapter and that report. The constructor takes a raw
 * ArrayList, so its elements must be ReportItems. It also takes a TrackReportListener and stores
 * it as a ReportListener, which requires TrackReportListener to implement that interface.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.struct.ReportItem;
import sheets.TrackReportListener;

public final class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ReportItem> reports;
    public final ReportListener listener;

    public ReportListAdapter(ArrayList reports,
                             TrackReportListener listener) {
        this.reports = reports;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder vh = (ReportViewHolder) holder;
        ReportItem report = reports.get(position);

        vh.titleText.setText(report.getMessage());
        // Only the title text is clickable, not the whole row; a new listener is made on each bind
        // so a recycled row reports its current item.
        vh.titleText.setOnClickListener(new ReportClickListener(this, report));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout, report_item, is used for all rows, so viewType is ignored.
        return new ReportViewHolder(
                androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.report_item, parent, false)
        );
    }

    /**
     * Declares no methods; the adapter only holds it so click listeners can reach it through the
     * owner.
     */
    public interface ReportListener {
        
    }

    /**
     * The report_item layout must contain txt_title or binding throws.
     */
    public final class ReportViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;

        public ReportViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
        }
    }
}
