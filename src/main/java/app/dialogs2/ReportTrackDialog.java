/*
 * Report dialog for a track. It supplies the track texts, the report reasons stored under category
 * "track", and a submitReportWithDemo call carrying the chosen reason, the track id and the
 * track's demo flag as an integer.
 */
package app.dialogs2;

import android.os.Bundle;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.files.StorageUtils;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class ReportTrackDialog extends ReportDialog3 {
    public ReportTrackDialog() {
        super();
    }

    @Override
    public final Call buildReportCall(Report report) {
        Bundle bundle = this.getArguments();
        Track track = null;
        if (bundle != null) {
            track = (Track)bundle.getParcelable("track");
        }

        // Returns null when there are no arguments or no "track" parcelable; otherwise the report
        // id, the track id and convertIsDemoInInteger go into the request.
        return track != null ? ApiClient.getApiService().submitReportWithDemo(report.getReportCategoryName(), report.getId(), track.getId(), track.convertIsDemoInInteger(), report.getDescription()) : null;
    }

	@Override
	public final String getSubtitle() {
		return AppUtils.getLocalizedString(2131886982);
	}

	@Override
	public final ArrayList getItems() {
		return StorageUtils.getReportsByCategory("track");
	}

	@Override
	public final String getConfirmTitle() {
		return AppUtils.getLocalizedString(2131886979);
	}

	@Override
	public final String getTitle() {
		return AppUtils.getLocalizedString(2131886979);
	}
}
