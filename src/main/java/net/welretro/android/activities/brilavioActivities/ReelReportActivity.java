/*
 * Builds the report request for a reel on top of BaseReportActivity. It sends the reel id from the
 * "reel" intent extra with a null profile token, the selected reason, the description and the type
 * string "reel" that getReportType() also returns.
 */
package net.welretro.android.activities.brilavioActivities;

import app.callbacks.AppUtils;

import androidx.datastore.preferences.protobuf.J_2;

import common.BaseReportActivity;

import net.welretro.android.R;
import net.welretro.android.struct.Reel;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class ReelReportActivity extends BaseReportActivity {

    @Override
    public final Call createReportCall() {

        // A "reel" extra is required. Without it getId() throws a NullPointerException.
        Reel reel = getIntent().getParcelableExtra("reel");

        return ApiClient.getApiService().submitSocialReport(
                reel.getId(),
                null,
                reasonSelector.getSelectedReason(),
                "reel",
                J_2.n(descriptionInput)
        );
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getLocalizedString(R.string.report_reel);
    }

    @Override
    public final String getReportType() {
        return "reel";
    }
}
