package app.dialogs2;

import android.content.SharedPreferences;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import app.callbacks.AppUtils;
import app.coordinator.ChildLayoutParams;
import app.dialog2.DialogActionListener;
import app.dialog2.HashtagDialog;
import app.display.DisplayConsumer;
import app.display.DisplaySource;
import app.insets.InsetsImpl;
import app.insets.InsetsListener;
import app.insets.ItemViewHolder;
import app.insets.ViewStyleApplier;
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
import app.window.WindowState;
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
        CollectionListener,
        DisplaySource,
        InsetsListener {
    public final int kind;
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure() {
        LoadingRetryDialog dialog = (LoadingRetryDialog) this.target;

        View view1 = dialog.getView();
        AppUtils.toggleLottieLoader(view1, false);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCloseRequested() {
        CollectionNameDialog dialog = (CollectionNameDialog) this.target;

        dialog.errorDialog.dismiss();
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void provideDisplay(DisplayConsumer consumer) {
        WindowManager wm = (WindowManager) this.target;

        Display display = wm.getDefaultDisplay();
        consumer.accept(display);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSuccess(String textWithUrl) {
        LoadingRetryDialog dialog = (LoadingRetryDialog) this.target;

        View view = dialog.getView();
        AppUtils.toggleLottieLoader(view, false);

        AppUtils.shareText(dialog.activity, textWithUrl);
    }

    @Override
    public void onClose() {
        AppUtils.toggleLottieLoader(((CollectionPrivacyDialog) this.target).rootView, false);
    }

    @Override
    public void onOpen() {
        AppUtils.toggleLottieLoader(((CollectionPrivacyDialog) this.target).rootView, true);
    }

    @Override
    public void onPrivacyToggled() {
        SocialProfileMenuDialog dialog = (SocialProfileMenuDialog) this.target;
        ProfileFragment presenter = dialog.profileController.profileFragment;
        // Request the opposite of the current privacy state
        String privacy = presenter.profileResponse.isPrivate() ? "public" : "private";
        AppUtils.enqueueIfOnline(ApiClient.getApiService().changePrivacy(privacy),
                new ProfileLoadCallback(presenter, 0), presenter.activity);
    }

    @Override
    public void onTextSubmitted(String text) {
        switch (this.kind) {
            case 2:
                CreateFolderDialog dialog = (CreateFolderDialog) this.target;

                dialog.errorText.setVisibility(View.GONE);
                break;
            default:
                HashtagDialog dialog2 = (HashtagDialog) this.target;
                String error = dialog2.validateHashtag();
                dialog2.showError(error);
                break;
        }
    }

    @Override
    public ItemViewHolder onApplyInsets(View view, ItemViewHolder insets) {
        InsetsImpl wrappedInsets = insets.impl;
        CoordinatorLayout parent = (CoordinatorLayout) this.target;
        if (!Objects.equals(parent.u, insets)) {
            parent.u = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            parent.v = hasTopInset;
            boolean shouldWillNotDraw = !hasTopInset && parent.getBackground() == null;
            parent.setWillNotDraw(shouldWillNotDraw);
            if (!wrappedInsets.isConsumed()) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    WeakHashMap viewMap = ViewStyleApplier.viewMap;
                    boolean hasAnchor = child.getFitsSystemWindows();
                    if (hasAnchor) {
                        ChildLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
                        Object anchor = layoutParams.anchor;
                        if (anchor != null) {
                            boolean b = wrappedInsets.isConsumed();
                            if (b) break;
                        }
                    }
                }
            }
            parent.requestLayout();
        }
        return insets;
    }

    @Override
    public void onCollectionUpdated(UserCollection collection) {
        UserCollectionLoader loader = (UserCollectionLoader) this.target;
        if (loader.dataSource != null) loader.dataSource.cancel();
        if (collection != null) {
            ArrayList collections = loader.collections;
            final int collectionSize = 3;
            new IdMatchingCollection
                    (loader.contentLayout,
                            loader.adapter,
                            collections, collectionSize).apply(collection);
        }
        if (loader.listener != null) loader.listener.onReset();
    }

    @Override
    public void onCollectionsLoaded(ArrayList collections) {}

    @Override
    public void onReset() {
        ((AddTracksDialog) this.target).dismiss();
    }

    @Override
    public void onUserUpdated(User user) {
        QualitySelectionDialog dialog = (QualitySelectionDialog) this.target;

        UserPreferences preferenceStore = dialog.prefs;
        int streamingQuality = Integer.parseInt(user.getStreamingQuality());
        SharedPreferences prefs = (SharedPreferences) preferenceStore.userPrefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("STREAMING_QUALITY", streamingQuality);
        editor.apply();

        TaggedDispatcher settingsController = dialog.settingsController;
        int index = Integer.parseInt(user.getStreamingQuality());
        ValueListener listener = (ValueListener) settingsController.target;
        listener.onIndex(index);
    }

    @Override
    public void unregister() {
    }

    public ForwardingCallback() {
        this.kind = 14;
        this.target = new WindowState(10);
    }
}
