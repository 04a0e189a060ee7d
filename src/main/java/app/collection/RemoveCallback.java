/*
 * Handles the server reply to a remove request and updates whichever screen sent it, branching on
 * kind. The owner and payload are untyped and cast in each branch. A caller must pair kind 0 with
 * a CollectionFragment2 and a Track, and any other kind with an ActiveDevicesActivity and a
 * MySession. On success the payload is dropped from the owner's list and its row is notified as
 * removed; the other handlers mainly hide the loading animation.
 */
package app.collection;

import android.content.SharedPreferences;

import app.callbacks.AppUtils;

import app.ui.GlideImageLoader;

import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.GetSessionResponse;
import net.welretro.android.struct.MySession;
import net.welretro.android.struct.RemoveUserCollectionTrackResponse;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;

import retrofit2.Call;
import retrofit2.Response;

// kind 0: a track removed from a user collection; any other kind: a session removed from the active devices list
public final class RemoveCallback extends ApiCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * Adapter row of the payload, used to notify the removal and to rebind the rows after it.
     */
    public final int position;

    public RemoveCallback(Object owner, Object payload, int position, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onSuccessWithoutBody(Call call, Response response) {
        switch(this.kind) {
            case 0:
                CollectionFragment2 collectionFragment = (CollectionFragment2)this.owner;
                // Only kind 0 looks for custom dialog data in the body's error; when that data is
                // present, the popup replaces the base class's handling.
                CustomDialogData customDialogData = ((ApiResponse)response.body()).getError() != null ? ((ApiResponse)response.body()).getError().getCustomDialogData() : null;
                if(customDialogData != null) {
                    CollectionFragment2.showCustomDialog(collectionFragment, customDialogData, false);
                } else {
                    super.onSuccessWithoutBody(call, response);
                }

                // The loader is hidden on both paths of kind 0.
                AppUtils.toggleLottieLoader(collectionFragment.rootView, false);
                return;
            default:
                super.onSuccessWithoutBody(call, response);
                return;
        }
    }

    @Override
    public final void onMessage(String message) {
        switch(this.kind) {
            case 0:
                CollectionFragment2.dismissProgress((CollectionFragment2)this.owner);
                return;
            default:
                // For an activity owner, the loader is found through the window's decor view root.
                AppUtils.toggleLottieLoader(((ActiveDevicesActivity)this.owner).getWindow().getDecorView().getRootView(), false);
                return;
        }
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch(this.kind) {
            case 0:
                // Loading is stopped before the list changes.
                this.stopLoading(false);
                RemoveUserCollectionTrackResponse removeUserCollectionTrackResponse = (RemoveUserCollectionTrackResponse)((ApiResponse)response.body()).getResult();
                String message = removeUserCollectionTrackResponse.getMessage();
                CollectionFragment2 collectionFragment = (CollectionFragment2)this.owner;
                AppUtils.showToast(collectionFragment.activity, message);
                UserCollection collection = removeUserCollectionTrackResponse.getUserCollection();
                // List.remove(Object) drops the first equal track, and the adapter is then told
                // which row left.
                collectionFragment.trackLoader.items.remove((Track)this.payload);
                collectionFragment.tracksAdapter.notifyItemRemoved(this.position);
                // Rows from the removed position onward are rebound: removing row 2 of 5 leaves 4
                // items, so the range starts at 2 with a count of 4.
                collectionFragment.tracksAdapter.notifyItemRangeChanged(this.position, collectionFragment.trackLoader.items.size());
                // The count and the cover come from the collection the server returned, not from
                // local state.
                collectionFragment.showTracksCount(collection);
                GlideImageLoader.loadImage(collectionFragment.activity, collection.getImageLarge(), collectionFragment.coverImage, null);
                AppUtils.toggleLottieLoader(collectionFragment.rootView, false);
                // Checked last, so the check sees the shortened list.
                collectionFragment.updateEmptyState();
                return;
            default:
                this.stopLoading(false);
                GetSessionResponse result = ((GetSessionResponse)((ApiResponse)response.body()).getResult());
                ((ActiveDevicesActivity)this.owner).devices.remove((MySession)this.payload);
                ((ActiveDevicesActivity)this.owner).adapter.notifyItemRemoved(this.position);
                ((ActiveDevicesActivity)this.owner).adapter.notifyItemRangeChanged(this.position, ((ActiveDevicesActivity)this.owner).devices.size());
                // The header is GONE once no sessions remain and VISIBLE otherwise.
                if(((ActiveDevicesActivity)this.owner).devices.size() == 0) {
                    ((ActiveDevicesActivity)this.owner).headerLayout.setVisibility(8);
                } else {
                    ((ActiveDevicesActivity)this.owner).headerLayout.setVisibility(0);
                }

                AppUtils.toggleLottieLoader(((ActiveDevicesActivity)this.owner).getWindow().getDecorView().getRootView(), false);
                // Shows a fixed message here rather than one sent by the server.
                AppUtils.showToast(((ActiveDevicesActivity)this.owner), "با موفقیت حذف شد.");
                int userSessionsCount = result.getUserSessionsCount();
                SharedPreferences.Editor edit = ((ActiveDevicesActivity)this.owner).viewModel.userPrefs.edit();
                // Stores the server's session count; apply writes it to disk in the background.
                edit.putInt("USER_SESSIONS_COUNT", userSessionsCount);
                edit.apply();
                return;
        }
    }
}
