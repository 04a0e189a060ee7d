/*
 * Forwards callbacks from many listener interfaces to a single target object. Each method casts
 * target to the dialog or loader type it expects. Each instance holds a target and a kind, and
 * only onTextSubmitted reads kind, choosing between the CreateFolderDialog and HashtagDialog
 * paths. Callers must pair the target with the interface they register the callback under, because
 * a mismatched target fails with ClassCastException when the method runs. Several methods have
 * empty bodies and ignore the target.
 */
package app.dialogs2;

import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;
import app.dialog2.HashtagDialog;
import app.loading.LoadListener;
import app.profile.ProfileFragment;
import app.profile.ProfileLoadCallback;
import app.requests.RequestListener;
import app.dialogs.UserPreferences;
import app.ui.IdMatchingCollection;
import app.ui.NavigationListener;
import app.ui.TaggedDispatcher;
import app.ui.TextResultListener;
import app.ui.ValueListener;
import app.ui.content.CollectionsListener;
import app.ui.content.UserCollectionLoader;
import net.welretro.android.struct.User;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;

public final class ForwardingCallback
        implements LoadListener,
        TextResultListener,
        DialogActionListener,
        UserUpdateListener,
        RequestListener,
        CollectionsListener,
        NavigationListener,
        CollectionListener {
    /**
     * Read only by onTextSubmitted. A value of 2 means the target is a CreateFolderDialog; any
     * other value means a HashtagDialog.
     */
    public final int kind;
    /**
     * A single untyped receiver shared by every method; each method casts it to its own type.
     */
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure() {
        LoadingRetryDialog dialog = (LoadingRetryDialog) this.target;

        View view1 = dialog.getView();
        // When loading fails, the loader animation on the retry dialog's view is turned off.
        AppUtils.toggleLottieLoader(view1, false);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onCloseRequested() {
        CollectionNameDialog dialog = (CollectionNameDialog) this.target;

        dialog.errorDialog.dismiss();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSuccess(String textWithUrl) {
        LoadingRetryDialog dialog = (LoadingRetryDialog) this.target;

        View view = dialog.getView();
        // The loader is stopped first, then the received text is shared through the dialog's
        // activity.
        AppUtils.toggleLottieLoader(view, false);

        AppUtils.shareText(dialog.activity, textWithUrl);
    }

    @Override
    public void onClose() {
        // onClose and onOpen mirror each other: they hide or show the loader on the privacy
        // dialog's root view.
        AppUtils.toggleLottieLoader(((CollectionPrivacyDialog) this.target).rootView, false);
    }

    @Override
    public void onOpen() {
        AppUtils.toggleLottieLoader(((CollectionPrivacyDialog) this.target).rootView, true);
    }

    @Override
    public void onConfirm() {
        SocialProfileMenuDialog dialog = (SocialProfileMenuDialog) this.target;
        ProfileFragment presenter = dialog.profileController.profileFragment;
        // Request the opposite of the current privacy state
        String privacy = presenter.profileResponse.isPrivate() ? "public" : "private";
        // The request is sent through enqueueIfOnline with the presenter's activity, and a
        // ProfileLoadCallback for the same presenter receives the response.
        AppUtils.enqueueIfOnline(ApiClient.getApiService().changePrivacy(privacy),
                new ProfileLoadCallback(presenter, 0), presenter.activity);
    }

    @Override
    public void onTextSubmitted(String text) {
        switch (this.kind) {
            case 2:
                CreateFolderDialog dialog = (CreateFolderDialog) this.target;

                // For a folder dialog, any submitted text just hides the error line; no validation
                // runs here.
                dialog.errorText.setVisibility(View.GONE);
                break;
            default:
                HashtagDialog dialog2 = (HashtagDialog) this.target;
                // For a hashtag dialog, validateHashtag produces the message, and showError
                // displays it.
                String error = dialog2.validateHashtag();
                dialog2.showError(error);
                break;
        }
    }

    @Override
    public void onCollectionUpdated(UserCollection collection) {
        UserCollectionLoader loader = (UserCollectionLoader) this.target;
        // Any running data source is cancelled before the update is applied.
        if (loader.dataSource != null) loader.dataSource.cancel();
        // A null update skips the merge, but the listener below is still reset.
        if (collection != null) {
            ArrayList collections = loader.collections;
            final int collectionSize = 3;
            // IdMatchingCollection applies the updated collection to the loader's layout, adapter
            // and list; 3 is passed as its size argument.
            new IdMatchingCollection
                    (loader.contentLayout,
                            loader.adapter,
                            collections, collectionSize).apply(collection);
        }
        if (loader.listener != null) loader.listener.onReset();
    }

    @Override
    public void onCollectionsLoaded(ArrayList collections) {}

    /**
     * A reset dismisses the add-tracks dialog that is this callback's target.
     */
    @Override
    public void onReset() {
        ((AddTracksDialog) this.target).dismiss();
    }

    @Override
    public void onUserUpdated(User user) {
        QualitySelectionDialog dialog = (QualitySelectionDialog) this.target;

        UserPreferences preferenceStore = dialog.prefs;
        // The quality arrives as a string. parseInt throws NumberFormatException on a non-integer
        // value before anything is saved.
        int streamingQuality = Integer.parseInt(user.getStreamingQuality());
        SharedPreferences prefs = preferenceStore.userPrefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("STREAMING_QUALITY", streamingQuality);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        TaggedDispatcher settingsController = dialog.settingsController;
        // This parses the same string again, so index equals the value that was just saved.
        int index = Integer.parseInt(user.getStreamingQuality());
        ValueListener listener = (ValueListener) settingsController.target;
        // The settings controller's target must be a ValueListener; it receives the quality as an
        // index.
        listener.onIndex(index);
    }

}
