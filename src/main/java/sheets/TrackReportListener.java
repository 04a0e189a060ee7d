/*
 * Holds the ReportSheet that a report list belongs to, as that list's ReportListAdapter listener;
 * the class declares no methods.
 */
package sheets;

import app.ui.adapters.ReportListAdapter;

public final class TrackReportListener implements ReportListAdapter.ReportListener {
    public final ReportSheet owner;

    public TrackReportListener(ReportSheet owner) {
        this.owner = owner;
    }
}
