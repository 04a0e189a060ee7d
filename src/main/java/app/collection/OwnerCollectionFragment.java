/*
 * Shows the collection detail screen from CollectionDetailFragment with the share, description and
 * add views hidden. It adds a follow button whose state lives in an OwnerBinding. setFollowed
 * shows the new state and a loading indicator at once, then sends the matching request.
 * FollowCallback or OwnerCollectionCallback clears the indicator when the answer arrives, or
 * restores the old state on failure. The more button opens the options sheet handled by
 * ActionDelegate. The download-all button opens the sort dialog, whose choice reloads the tracks.
 */
package app.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import app.binding.OwnerBinding;
import app.image.ImageLoader;
import app.dialogs2.CollectionPrivacyDialog;
import app.callbacks.AppUtils;
import app.callbacks.CollectionFollowCallback;
import app.ui.FollowClickListener;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;

/**
 * Collection detail screen with a follow button; the share button, description and add controls are hidden.
 */
public class OwnerCollectionFragment extends CollectionDetailFragment {

    public OwnerBinding ownerBinding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before the superclass setup runs, so the key is already in place during that call.
        sortKey = "owner_sort";
        super.onViewCreated(view, savedInstanceState);
        // These views are hidden after the superclass setup has run.
        shareButton.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        addLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onBackClicked() {
        activity.goBack();
    }

    @Override
    public final void onMoreClicked() {
        CollectionPrivacyDialog.openCollectionOptions(activity, collection, new ActionDelegate(this));
    }

    @Override
    public final void onDownloadAllClicked() {
        // The sort dialog opens with "other" and 0, and its choice goes to
        // OwnerCollectionCallback.onSortSelected.
        io.sentry.config.UiHelpers.showPlaylistSortDialog(
                activity,
                "other",
                0,
                new OwnerCollectionCallback(this)
        );

    }

    /**
     * Shows the new state and the loading state, then sends a follow or unfollow request. Follow
     * uses FollowCallback with mode 0 and unfollow uses OwnerCollectionCallback with mode 1 (the
     * types CollectionFollowCallback reads). Both callbacks clear the loading state on success and
     * put the old state back on failure.
     */
    public static void setFollowed(OwnerCollectionFragment fragment, boolean follow) {
        // The new state is shown before the request is sent; the callbacks read
        // fragment.ownerBinding when the answer arrives, so they act on the current binding.
        fragment.ownerBinding.setLoading(true);
        fragment.ownerBinding.setFollowed(follow);
        if (follow) {
            final UserCollection collection = fragment.collection;
            final BaseActivity activity = fragment.activity;
            AppUtils.enqueueIfOnline(
                    ApiClient.getApiService().followUserCollection(collection.getId()),
                    new CollectionFollowCallback(
                            collection,
                            activity,
                            new FollowCallback(fragment),
                            0
                    ),
                    activity
            );
        } else {
            final UserCollection collection = fragment.collection;
            final BaseActivity activity = fragment.activity;
            AppUtils.enqueueIfOnline(
                    ApiClient.getApiService().unFollowUserCollection(collection.getId()),
                    new CollectionFollowCallback(
                            collection,
                            activity,
                            new OwnerCollectionCallback(fragment),
                            1
                    ),
                    activity
            );
        }

    }

    @Override
    public final String getSubtitle() {
        // The subtitle is the localized string R.string.me, whatever the collection.
        return AppUtils.getLocalizedString(R.string.me);
    }


    @Override
    public final void bindCollection(UserCollection collection) {
        super.bindCollection(collection);

        View rootView = this.rootView;
        // The same callback type that handles unfollow answers becomes the binding's listener.
        OwnerCollectionCallback callback = new OwnerCollectionCallback(this);
        OwnerBinding binding = new OwnerBinding();
        binding.listener = callback;
        binding.rootView = rootView;
        binding.followText = (TextView) rootView.findViewById(2131363453);
        binding.followButton = (LinearLayout) rootView.findViewById(2131362695);
        binding.followIcon = (ImageView) rootView.findViewById(2131362457);
        binding.loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(2131362961);
        ((LinearLayout) binding.followButton).setOnClickListener(new FollowClickListener(binding));
        // A new binding replaces the previous one each time a collection is bound, so the follow
        // callbacks use whichever binding is current when the answer arrives.
        ownerBinding = binding;
        // The initial button state comes from the collection's followed flag.
        binding.setFollowed(this.collection.isFollowed());
    }

    /**
     * The rows of the collection's options sheet on this screen: edit renames the collection,
     * share hands its title to the share sheet, delete asks first and then deletes it and leaves
     * the screen.
     */
    public static final class ActionDelegate implements app.dialogs2.CollectionActionListener {
        public final OwnerCollectionFragment fragment;

        public ActionDelegate(OwnerCollectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onEdit(app.dialogs2.CollectionBottomSheet dialog) {
            dialog.dismiss();
            // The renamed collection goes back through bindCollection, so the title and a new
            // follow binding are applied again.
            renameCollection(fragment.activity, fragment.collection, fragment::bindCollection);
        }

        @Override
        public void onShare() {
            AppUtils.shareText(fragment.activity, fragment.collection.getTitle());
        }

        @Override
        public void onDelete() {
            // Leaving the screen is the success action, so the screen closes only after the server
            // confirms the delete.
            deleteCollection(fragment.activity, fragment.rootView, fragment.collection, fragment.activity::goBack);
        }

        /** Opens the name sheet for collection; listener gets the renamed collection. */
        public static void renameCollection(androidx.fragment.app.FragmentActivity activity, UserCollection collection,
                                            app.dialogs2.CollectionListener listener) {
            app.dialogs2.CollectionNameDialog dialog = new app.dialogs2.CollectionNameDialog();
            dialog.listener = listener;
            Bundle bundle = new Bundle();
            bundle.putParcelable("userCollection", collection);
            dialog.setArguments(bundle);
            // Shown with a null tag on the activity's fragment manager.
            dialog.show(activity.getSupportFragmentManager(), null);
        }

        /**
         * Asks with the delete confirmation, then deletes collection on the server; onDeleted runs
         * once the server confirms.
         */
        public static void deleteCollection(androidx.fragment.app.FragmentActivity activity, View rootView,
                                            UserCollection collection, Runnable onDeleted) {
            new app.dialog2.ConfigurableDialog(activity, com.bumptech.glide.AppHelpers.deleteCollectionConfirmation(collection.getTitle()),
                    new app.dialog2.DialogActionListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // The loader is shown before the request is queued. Cancelling the
                            // confirmation sends nothing and shows nothing.
                            AppUtils.toggleLottieLoader(rootView, true);
                            AppUtils.enqueueIfOnline(ApiClient.getApiService().deleteUserCollection(collection.getId()),
                                    new app.callbacks.CollectionDeleteCallback(activity, rootView, collection.getId(),
                                            new app.callbacks.RequestCallback() {
                                                @Override
                                                public void onFailure() {
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    onDeleted.run();
                                                }
                                            }), activity);
                        }
                    }).show();
        }
    }
}
