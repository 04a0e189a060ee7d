/*
 * Opens the collection from a fetch response in the child manager of the outer parent of the
 * visible main fragment. A null collection opens nothing, and errors are ignored.
 */
package app.ui;

import net.welretro.android.struct.CollectionResponse;
import net.welretro.android.struct.CollectionSummary;
import network.ApiCallback;
import network.ApiResponse;

public final class OpenCollectionCallback extends ApiCallback<ApiResponse<CollectionResponse>> {
    public final ScreenContext owner;

    @Override
    public void showError(String message) {
    }

    public OpenCollectionCallback(ScreenContext screenContext) {
        this.owner = screenContext;
    }

    @Override
    public void handleSuccess(retrofit2.Call<ApiResponse<CollectionResponse>> apiCall, retrofit2.Response<ApiResponse<CollectionResponse>> response) {
        setLoading(false);
        // Body and result are read without null checks. Only the collection itself may be null.
        net.welretro.android.struct.Collection collection = response.body().getResult().getCollection();
        if (collection != null) {
            // The manager comes from the ScreenContext activity, which must still hold a visible
            // main fragment.
            FragmentNavigator.openCollection(app.dialogs.FragmentNavigator.getOuterParentFragment(app.dialogs.FragmentNavigator.findVisibleMainFragment(this.owner.fragmentActivity.getSupportFragmentManager())).getChildFragmentManager(), collection);
        }
    }
}
