package requests;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.screens.SocialListFragment;
import net.welretro.android.R;
import net.welretro.android.struct.GetSocialProfileResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

/**
 * The current user's pending follow requests, paged like the followers list. The notification
 * screen opens it (ActionRouter's follow-requests action).
 */
public class FollowRequestsFragment extends SocialListFragment {

    @Override
    public final String getTitle() {
        return AppUtils.getLocalizedString(R.string.string_follow_requests);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after super, which assigns headerText.
        headerText.setText(AppUtils.getLocalizedString(R.string.follow_requests_info));
    }

    @Override
    public final ArrayList extractItems(GetSocialProfileResponse response) {
        // A null list makes the base class skip the page.
        return response.getFollowRequests();
    }

    @Override
    public final Call createRequest(int page) {
        return ApiClient.getApiService().getFollowRequests(page);
    }
}
