/*
 * Lists SyncableItems as report options, each row showing the item's sync title. Tapping a title
 * opens ReportClickListener2, which reads this adapter's listener and casts it to
 * ReportSheet2.OptionListener. The constructor only accepts that type, which is what makes the
 * cast hold, even though the field is declared as the methodless ReportOptionListener. The option
 * list is a raw ArrayList whose elements must be SyncableItems.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.struct.SyncableItem;
import sheets.ReportSheet2;

public final class ReportOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SyncableItem> options;
    public final ReportOptionListener listener;

    public ReportOptionAdapter(ArrayList options,
                               ReportSheet2.OptionListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportOptionViewHolder vh = (ReportOptionViewHolder) holder;
        SyncableItem report = options.get(position);
        vh.titleText.setText(report.getSyncTitle());
        // The listener is attached to the title text only and rebuilt on every bind, so a recycled
        // row carries its current option.
        vh.titleText.setOnClickListener(new ReportClickListener2(this, report));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // It shares report_item with ReportListAdapter, so that layout's txt_title serves both
        // adapters.
        return new ReportOptionViewHolder(
                androidx.datastore.preferences.protobuf.J_2.g(
                        parent,
                        R.layout.report_item,
                        parent,
                        false
                )
        );
    }

    /**
     * Declares no methods; the owner's listener is only read back and cast by
     * ReportClickListener2.
     */
    public interface ReportOptionListener {
        
    }

    public final class ReportOptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;

        public ReportOptionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
        }
    }
}
