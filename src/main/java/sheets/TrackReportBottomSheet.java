/*
 * Specialises ReportSheet for a single track. It supplies the titles, the description and the
 * track report reasons from the local database. It also builds the report request from the chosen
 * reason and the track in the "track" argument.
 */
package sheets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import utils.AppUtils;
import retrofit2.Call;
import net.welretro.android.R;
import net.welretro.android.struct.MessageResponse;
import net.welretro.android.struct.ReportItem;
import net.welretro.android.struct.Track;
import network.ApiClient;
import network.ApiResponse;

public class TrackReportBottomSheet extends ReportSheet {

    @Override
    public Call<ApiResponse<MessageResponse>> createReportCallback(ReportItem reportItem) {
        Track track = null;

        Bundle bundle = getArguments();
        if (bundle != null) {
            track = bundle.getParcelable("track");
        }
        if (track != null) {
            return ApiClient.getApi().saveTrackReports(reportItem.getReportCategoryName(), reportItem.getReportId(), track.getId(), track.getDemoFlag());
        }

        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getSubtitle() {
        return AppUtils.getStringRes(R.string.track_error_report);
    }

    @Override
    public String getDescriptionText() {
        return AppUtils.getStringRes(R.string.track_report_bottom_sheet_desc);
    }

    @Override
    public String getTitle() {
        return AppUtils.getStringRes(R.string.track_error_report);
    }

    @Override
    public ArrayList<ReportItem> getReports() {
        // The reasons are the local report items stored under "track".
        return AppUtils.getDatabase().getReportItems("track");
    }
}
