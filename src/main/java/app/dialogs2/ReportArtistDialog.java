/*
 * Report dialog for an artist. It supplies the artist texts, the report reasons stored under
 * category "artist", and a submitModelReport call built from the chosen reason and the artistId
 * argument.
 */
package app.dialogs2;

import android.os.BaseBundle;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.files.StorageUtils;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class ReportArtistDialog extends ReportDialog3 {
    public ReportArtistDialog() {
        super();
    }

    @Override
    public final Call buildReportCall(Report report) {
        BaseBundle bundle = this.getArguments();
        // Only a missing arguments bundle yields -1. A bundle without the artistId key gives 0
        // from getInt, which passes the check.
        int artistId = bundle != null ? bundle.getInt("artistId") : -1;
        if (artistId == -1) {
            // Null here means no call can be built because there are no arguments.
            return null;
        } else {
            int id = report.getId();
            BaseBundle bundle2 = getArguments();
            int mArtistId = bundle2 != null ? bundle2.getInt("artistId") : -1;
            return ApiClient.getApiService().submitModelReport(report.getReportCategoryName(), id, mArtistId, report.getDescription());
        }
    }

	@Override
	public final String getSubtitle() {
		return AppUtils.getLocalizedString(2131886184);
	}

	@Override
	public final ArrayList getItems() {
		return StorageUtils.getReportsByCategory("artist");
	}

	@Override
	public final String getConfirmTitle() {
		return AppUtils.getLocalizedString(2131886183);
	}

	@Override
	public final String getTitle() {
		return AppUtils.getLocalizedString(2131886183);
	}
}
