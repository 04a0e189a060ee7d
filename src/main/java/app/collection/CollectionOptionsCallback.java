package app.collection;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.listeners.FollowToggleListener;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.database.ActionCallback;
import app.database.CollectionDao;
import app.dialog2.ConfigurableDialog;
import app.dialogs2.CollectionActionListener;
import app.dialogs2.CollectionBottomSheet;
import app.dialogs2.CollectionNameDialog;
import app.ui.SocialProfileViewHolder;
import com.bumptech.glide.manager.SignOutOrIgnoreListener;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.webservice.ApiClient;
import retrofit2.Call;
import ticket.ResponseCallback;

public final class CollectionOptionsCallback
        implements FollowToggleListener, app.listeners.CollectionChangeListener,
        CollectionActionListener,
        ActivityResultCallback {

    public final CollectionFragment2 fragment;
    /** The same screen, under the name the collection-delete confirm (CallbackDispatcher kind 20) reads. */
    public final CollectionFragment2 detailFragment;

    public CollectionOptionsCallback(CollectionFragment2 fragment) {
        this.fragment = fragment;
        this.detailFragment = fragment;
        this.host = fragment;
    }

    /**
     * Only RESULT_OK (-1) continues. The profile shown is built from the current user's social
     * username and avatar.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;
        if (result2.getResultCode() == -1) {
            SocialProfile socialProfile = new SocialProfile();
            socialProfile.setUserName(AppUtils.getCurrentUser().getSocialUsername());
            socialProfile.setAvatar(AppUtils.getCurrentUser().getSocialAvatar());
            SocialProfileViewHolder helperDialog = new SocialProfileViewHolder(
                    fragment.activity,
                    fragment.rootView,
                    socialProfile,
                    true,
                    new ActionCallback(
                            3,
                            fragment,
                            socialProfile
                    )
            );
            helperDialog.bind(20.0f);
        }
    }

    /**
     * follow false makes the collection private and follow true makes it public. The callback
     * receives the resulting private state, which is !follow.
     */
    @Override
    public void onFollowToggled(boolean follow) {
        CollectionFragment2 fragment = this.fragment;
        final int id = fragment.collection.getId();
        final CollectionEditCallback callback = new CollectionEditCallback(fragment);

        Call call = !follow ?
                ApiClient.getApiService().privatizeUserCollection(id) :
                ApiClient.getApiService().publicizeUserCollection(id);

        call.enqueue(new ResponseCallback(callback, !follow, 1));
    }

    /** The sheet's edit row: the sheet closes and the name dialog opens. */
    @Override
    public void onEdit(CollectionBottomSheet dialog) {
        dialog.dismiss();
        rename();
    }

    /**
     * The private/public confirmation (AppUtils.showCollectionEditor); once confirmed, the
     * collection takes the other state.
     */
    public void confirmPrivacy(CollectionBottomSheet dialog) {
        // The sheet is dismissed before the editor opens.
        dialog.dismiss();
        CollectionFragment2 fragment = this.fragment;
        AppUtils.showCollectionEditor(fragment.activity, fragment.collection, null, new CollectionOptionsCallback(fragment));
    }

    /** The sheet's delete row: asks before the collection is deleted. */
    @Override
    public void onDelete() {
        confirmDelete();
    }

    /**
     * Opens the name dialog with the collection under the "userCollection" key. Its result goes to
     * a CollectionEditCallback for the same fragment.
     */
    public void rename() {
        CollectionNameDialog dialog = new CollectionNameDialog();
        dialog.listener = new CollectionEditCallback(fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("userCollection", fragment.collection);
        dialog.setArguments(bundle);
        dialog.show(
                fragment.activity.getSupportFragmentManager(),
                dialog.getTag()
        );
    }

    /** The sheet's share row: the server's link of the collection goes to the share chooser. */
    @Override
    public void onShare() {
        CollectionDao link = new CollectionDao(fragment.activity);
        link.itemId = String.valueOf(fragment.collection.getId());
        link.extra = "user_collection";
        // The share result's listener; as for a track shared from its options, no view of its own.
        link.handler = new SignOutOrIgnoreListener(25);
        link.share();
    }

    /** The delete confirmation; its confirm deletes the collection (CallbackDispatcher kind 19). */
    public void confirmDelete() {
        CollectionFragment2 fragment = this.fragment;
        ConfigurableDialog dialog = new ConfigurableDialog(
                fragment.activity,
                com.bumptech.glide.AppHelpers.deleteCollectionConfirmation(fragment.collection.getTitle()),
                new CallbackDispatcher(this, 19)
        );
        dialog.show();
    }

    // The screen the delete sheet hands its remove row to (CollectionDeleteDialog): the same
    // fragment.
    public final CollectionFragment2 host;

    /** The private/public pair of the collection sheet: asks, then the collection takes the other state. */
    @Override
    public void onOptionSelected(CollectionBottomSheet dialog) {
        confirmPrivacy(dialog);
    }

    /** The remove row of the delete sheet: asks for confirmation before the collection is deleted. */
    public void handleDeleteAction() {
        confirmDelete();
    }
}
