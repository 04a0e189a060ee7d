package app.helpers;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog2.PopupDialog;
import app.ui.GlideImageLoader;
import app.ui.NavigationListener;
import listeners.PopupCallback;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CustomDialogsResponse;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The collection sheets' helpers: the cover image and the privacy change of a user collection.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Loads source (a URL or a resource) into imageView; callback may be null. */
    public static void loadImage(Context context, Object source, ImageView imageView,
                                 GlideImageLoader.ImageLoadCallback callback) {
        GlideImageLoader.loadImage(context, source, imageView, callback);
    }

    /**
     * Sends the opposite of the collection's current privacy: a public collection is made
     * private and a private one public. listener.onOpen runs before the request and onClose when
     * it ends either way. On success the collection takes the new state and the server's dialog,
     * when it sends one, is shown.
     */
    public static void updateCollectionPrivacy(final FragmentActivity activity,
                                               final UserCollection collection,
                                               final NavigationListener listener) {
        final boolean makePrivate = !collection.isPrivate();
        int id = collection.getId();
        Call call = makePrivate
                ? ApiClient.getApiService().privatizeUserCollection(id)
                : ApiClient.getApiService().publicizeUserCollection(id);
        listener.onOpen();
        AppUtils.enqueueIfOnline(call, new ApiCallback() {
            @Override
            public void onApiSuccess(Call apiCall, Response response) {
                stopLoading(false);
                collection.setPrivate(makePrivate);
                listener.onClose();
                CustomDialogsResponse result =
                        (CustomDialogsResponse) ((ApiResponse) response.body()).getResult();
                if (result != null && result.getCustomDialog() != null
                        && AppUtils.isActivityAlive(activity)) {
                    // Both of its buttons only close it.
                    final PopupDialog[] shown = new PopupDialog[1];
                    shown[0] = new PopupDialog(activity, result.getCustomDialog(), new PopupCallback() {
                        @Override
                        public void onAction() {
                        }

                        @Override
                        public void onSkip() {
                            shown[0].dismiss();
                        }
                    });
                    shown[0].show();
                }
            }

            @Override
            public void onMessage(String message) {
                listener.onClose();
            }
        }, activity);
    }
}
