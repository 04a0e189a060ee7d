package app.screens;

import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetElementsResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

/**
 * The home tab: the elements page of app.collection.HomeFragment, filled from the home page's
 * elements (banners, tracks, reels, posts, categories, ...) instead of the collections page's.
 */
public class HomeTabFragment extends app.collection.HomeFragment {

    @Override
    public Call<ApiResponse<GetElementsResponse>> elementsCall() {
        return ApiClient.getApiService().getHomePageElements();
    }
}
