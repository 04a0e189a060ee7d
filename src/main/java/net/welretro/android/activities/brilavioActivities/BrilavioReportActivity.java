package net.welretro.android.activities.brilavioActivities;

import app.callbacks.AppUtils;

import android.view.View;

import androidx.datastore.preferences.protobuf.J_2;

import common.BaseReportActivity;

import net.welretro.android.R;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class BrilavioReportActivity extends BaseReportActivity implements View.OnClickListener {

    @Override
    public final Call createReportCall() {

        // A "brilavio" extra is required. Without it getId() throws a NullPointerException.
        Brilavio brilavio = getIntent().getParcelableExtra("brilavio");

        // A brilavio report sends the post id and a null profile token, with the same type string
        // that getReportType() returns.
        return ApiClient.getApiService().submitSocialReport(
                brilavio.getId(),
                null,
                reasonSelector.getSelectedReason(),
                "brilavio",
                J_2.n(descriptionInput)
        );
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getLocalizedString(R.string.report_brilavio);
    }

    @Override
    public final String getReportType() {
        return "brilavio";
    }
}
