/*
 * Builds the report request for a social profile on top of BaseReportActivity. It reads the
 * profile from the "social_profile" intent extra and submits its token together with the selected
 * reason, the description and the type string that getReportType() also returns.
 */
package net.welretro.android.activities.brilavioActivities;

import app.callbacks.AppUtils;

import androidx.datastore.preferences.protobuf.J_2;

import common.BaseReportActivity;

import net.welretro.android.R;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class ProfileReportActivity extends BaseReportActivity {

    @Override
    public final Call createReportCall() {

        // A "social_profile" extra is required. Without it getToken() throws a
        // NullPointerException.
        SocialProfile profile = getIntent().getParcelableExtra("social_profile");

        // A profile report sends a null id and the profile token, the reverse of brilavio and reel
        // reports.
        return ApiClient.getApiService().submitSocialReport(
                null,
                profile.getToken(),
                reasonSelector.getSelectedReason(),
                "social_profile",
                J_2.n(descriptionInput)
        );
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getLocalizedString(R.string.report_profile);
    }

    @Override
    public final String getReportType() {
        return "social_profile";
    }
}
