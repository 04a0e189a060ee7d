/*
 * Opens the artist from an ArtistContainer response as an ArtistFragment. The target manager is
 * the child manager of the outer parent of the visible main fragment. A null artist opens nothing,
 * and errors are ignored.
 */
package app.ui;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistContainer;
import network.ApiCallback;
import network.ApiResponse;

public final class PlanFetchCallback extends ApiCallback<ApiResponse<ArtistContainer>> {
    public final ScreenContext owner;

    @Override
    public void showError(String message) {
    }

    public PlanFetchCallback(ScreenContext screenContext) {
        this.owner = screenContext;
    }

    @Override
    public void handleSuccess(retrofit2.Call<ApiResponse<ArtistContainer>> apiCall, retrofit2.Response<ApiResponse<ArtistContainer>> response) {
        setLoading(false);
        // Body and result must be present; only the artist may be null.
        Artist artist = response.body().getResult().getArtist();
        if (artist != null) {
            FragmentNavigator.openArtist(app.dialogs.FragmentNavigator.getOuterParentFragment(app.dialogs.FragmentNavigator.findVisibleMainFragment(this.owner.fragmentActivity.getSupportFragmentManager())).getChildFragmentManager(), artist);
        }
    }
}
