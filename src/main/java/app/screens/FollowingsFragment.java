/*
 * Fills in the hooks SocialListFragment calls to page through followings: the title string, the
 * request for each page number, and the list read out of each GetSocialProfileResponse.
 */
package app.screens;

import android.os.Bundle;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import net.welretro.android.struct.GetSocialProfileResponse;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

/**
 * The profiles that the "social_profile" argument follows; without it, those the current user
 * follows.
 */
public class FollowingsFragment extends SocialListFragment {

    @Override
    public final String getTitle() {
        return AppUtils.getLocalizedString(net.welretro.android.R.string.string_followings);
    }

    @Override
    public final ArrayList extractItems(GetSocialProfileResponse response) {
        return response.getFollowings();
    }

    @Override
    public final Call createRequest(int page) {
        Bundle arguments = getArguments();
        SocialProfile profile = arguments != null ? arguments.getParcelable("social_profile") : null;
        // A missing argument bundle and a bundle without a profile both fall back to the current
        // user's social token; the page number goes into the request unchanged.
        String token = profile != null ? profile.getToken() : AppUtils.getCurrentUser().getSocialToken();
        return ApiClient.getApiService().getFollowings(page, token);
    }
}
