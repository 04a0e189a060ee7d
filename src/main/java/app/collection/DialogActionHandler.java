/*
 * Serves several unrelated roles, chosen by the constructor used and by which method the caller
 * invokes. target is cast to what each method needs. For the confirm dialog it is a
 * CollectionFragment2. For privacy answers it is a ConnectivityMonitor, whose listeners field is
 * the bottom sheet, lock the user-collections screen, mainHandler the UserCollection and state its
 * adapter position. It can also be a TrackLoadContext, a SparseBooleanArray being built, a
 * GenericCallback for cancelling, a DirectionAlgorithm for the text-direction test or a
 * main-looper Handler for posting tasks. flag means something different in each role. Calling a
 * method on an instance built for another role fails with a ClassCastException.
 */
package app.collection;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.CustomDialogListener;
import app.listeners.DialogButtonListener;
import app.callbacks.ActionRouter;
import app.callbacks.AppUtils;
import app.callbacks.TrackIdsClickListener;
import app.database.ActionCallback;
import app.dialog2.PopupDialog;
import app.dialog2.SocialProfileDialog;
import app.dialogs2.Cancelable;
import app.dialogs2.CollectionBottomSheet;
import app.handler.MainHandlerCallback;
import app.player.AboutUsLoader;
import app.search.GenericCallback;
import app.tasks.PendingTask;
import app.text.DirectionAlgorithm;
import app.text.TextDirections;
import app.ui.TrackLoadContext;
import app.util3.ConnectivityMonitor;
import app.util3.Logger2;
import app.util3.SparseBooleanSet;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;
import net.welretro.android.struct.UserCollection;
import prompts.CustomDialogController;

public final class DialogActionHandler
        implements
        DialogButtonListener,
        CustomDialogListener,
        CustomDialogController,
        Cancelable {

    /**
     * Its meaning depends on the role: a show-the-profile-offer switch, the new privacy, "already
     * built", "task running" or the fallback answer of isRtlText.
     */
    public boolean flag;
    public Object target;


    public DialogActionHandler(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    // Confirm button — offers the social profile setup when it is still incomplete, then dismisses the dialog
    @Override
    public void onConfirmed() {
        CollectionFragment2 collectionDetailFragment2 = (CollectionFragment2) this.target;
        // When flag is false, or the user's social profile is complete, only the dismiss below
        // runs.
        if (flag) {
            BaseActivity activity = collectionDetailFragment2.activity;
            ActivityResultLauncher launcher = collectionDetailFragment2.launcher;
            if (!AppUtils.getCurrentUser().isSocialCompleted()) {
                // The profile dialog gets an ActionCallback of kind 9 built over the activity and
                // the fragment's launcher.
                ActionCallback callback = new ActionCallback(activity, launcher, 9, false);
                SocialProfileDialog profileDialog = new SocialProfileDialog(activity);
                profileDialog.activity = activity;
                profileDialog.callback = callback;
                profileDialog.show();
            }
        }
        // Runs on every confirm, whether or not the profile dialog was opened.
        collectionDetailFragment2.dialog.dismiss();

    }

    @Override
    public void onCancel() {
        // The bottom sheet is reached through the monitor's listeners field, so target must be a
        // ConnectivityMonitor here.
        CollectionBottomSheet collectionBottomSheet = (CollectionBottomSheet) ((ConnectivityMonitor) target).listeners;

        AppUtils.toggleLottieLoader(collectionBottomSheet.rootView, false);
        collectionBottomSheet.dismiss();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onCustomData(CustomDialogData customDialogData) {
        ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) target;
        CollectionBottomSheet collectionBottomSheet = (CollectionBottomSheet) connectivityMonitor.listeners;

        AppUtils.toggleLottieLoader(collectionBottomSheet.rootView, false);
        collectionBottomSheet.dismiss();
        UserCollectionsFragment userCollectionsFragment = (UserCollectionsFragment) connectivityMonitor.lock;
        // The popup is kept in the screen's loader field as well as shown.
        PopupDialog baseDialog = new PopupDialog(userCollectionsFragment.activity, customDialogData, new DialogCallbacks(userCollectionsFragment));
        userCollectionsFragment.loader = baseDialog;
        baseDialog.show();

    }

    /**
     * Requests the first page of the collection's tracks: offset "0", the collection id and the
     * "welretro" sort. The track list already received and its end flag are passed along.
     */
    public static void loadTracks(DialogActionHandler handler, TrackList trackList) {
        // Requires target to be a TrackLoadContext whose router is an ActionRouter and whose
        // collection is a Collection; other types fail on these casts.
        TrackLoadContext trackLoadContext = (TrackLoadContext) handler.target;
        ActionRouter actionRouter = (ActionRouter) trackLoadContext.router;
        Collection collection = (Collection) trackLoadContext.collection;
        AboutUsLoader unreleased = new AboutUsLoader(
                actionRouter.getBaseActivity());
        ArrayList<Track> arrayList = (ArrayList) trackList.getTracks();
        String id = String.valueOf(collection.getId());
        boolean isEnd = trackList.isEnd();
        HashMap current = new HashMap();
        current.put("offset", "0");
        current.put("collection_id", String.valueOf(id));
        current.put("sort", "welretro");
        unreleased.requestTracks(arrayList, 0, current, "getCollectionTracks", isEnd, true, false, false);

    }

    @Override
    public void onPrivacyChanged(boolean privacy, CustomDialogData customDialogData) {
        ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) target;
        UserCollectionsFragment userCollectionsFragment = (UserCollectionsFragment) connectivityMonitor.lock;
        // The new privacy is taken from flag, set at construction. The collection held in
        // mainHandler takes it, private or public.
        boolean isPrivate = flag;
        ((UserCollection) connectivityMonitor.mainHandler).setPrivate(isPrivate);

        CollectionBottomSheet collectionBottomSheet = (CollectionBottomSheet) connectivityMonitor.listeners;

        // The sheet's loader is hidden and the sheet closed in every case; the server dialog is
        // shown afterwards only if one came with the answer.
        AppUtils.toggleLottieLoader(collectionBottomSheet.rootView, false);
        collectionBottomSheet.dismiss();
        if (customDialogData != null) {
            PopupDialog baseDialog = new PopupDialog(userCollectionsFragment.activity, customDialogData, new DialogCallbacks(userCollectionsFragment));
            userCollectionsFragment.loader = baseDialog;
            baseDialog.show();

        }
        // state holds the row position of the changed collection, so only that row of the list is
        // redrawn.
        int position = connectivityMonitor.state;
        userCollectionsFragment.adapter.notifyItemChanged(position);
    }

    /**
     * Adds key as a true entry to the SparseBooleanArray made by the kind-11 constructor; flag
     * must still be false, the state before build.
     */
    public void put(int key) {
        Logger2.check(!flag);
        ((SparseBooleanArray) target).append(key, true);
    }

    /**
     * flag is set here, so any later put or build passes false to Logger2.check.
     */
    public SparseBooleanSet build() {
        Logger2.check(!flag);
        flag = true;
        return new SparseBooleanSet((SparseBooleanArray) target);
    }

    @Override
    public void cancel() {
        // Once flag is set, nothing is cancelled. Otherwise the listener reached through
        // GenericCallback.target and TrackIdsClickListener.listener is cancelled, if there is one.
        if (!flag) {
            Cancelable searchLoader = ((TrackIdsClickListener) ((GenericCallback) target).target).listener;
            if (searchLoader != null) {
                searchLoader.cancel();
            }
        }
    }

    /**
     * Tests the first length characters. Null text, a negative length, or a length beyond the text
     * throws IllegalArgumentException. With no DirectionAlgorithm the answer is flag.
     */
    public boolean isRtlText(CharSequence text, int length) {
        if (text == null || length < 0 || text.length() - length < 0) {
            throw new IllegalArgumentException();
        }
        DirectionAlgorithm textDirectionHeuristic = (DirectionAlgorithm) target;
        if (textDirectionHeuristic == null) {
            return isReady();
        }
        textDirectionHeuristic.getClass();
        // 0: strong right-to-left found, 1: strong left-to-right found, 2: still unknown
        int state = 2;
        // The loop stops at the first strong character. LEFT_TO_RIGHT, LRE and LRO give state 1.
        // RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC, RLE and RLO give state 0. All other classes keep
        // state 2. For example, "12a" skips the two digits and ends in state 1 at 'a'.
        for (int index = 0; index < length && state == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            DialogActionHandler heuristic = TextDirections.DEFAULT;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        // State 0 answers true and state 1 answers false. When no strong character was found, for
        // example in "123", the answer is flag.
        if (state != 0) {
            return state != 1 ? isReady() : false;
        }
        return true;
    }

    // Runs the task at once when not already running one, otherwise posts it to the handler
    public void runOrPost(PendingTask task, boolean z) {
        // The lock is reentrant, so a task that calls back into this method on the same thread
        // finds flag set and is posted, not run nested.
        synchronized (this) {
            if (!flag && !z) {
                flag = true;
                task.execute();
                // Cleared after the task returns, so the next call can run directly again.
                flag = false;
            } else {
                ((Handler) this.target).obtainMessage(1, task).sendToTarget();
            }
        }
    }

    public boolean isReady() {
        return flag;
    }

    public DialogActionHandler(boolean z, Object target) {
        flag = z;
        this.target = target;
    }

    public DialogActionHandler(DirectionAlgorithm algorithm, boolean z) {
        target = algorithm;
        flag = z;
    }

    /**
     * Kind 11 makes the builder used by put and build. Any other kind makes a main-looper Handler,
     * with a MainHandlerCallback of kind 2, for runOrPost. flag starts false in both cases.
     */
    public DialogActionHandler(int kind) {
        if (kind != 11) {
            target = new Handler(Looper.getMainLooper(), new MainHandlerCallback(2));
        } else {
            target = new SparseBooleanArray();
        }
    }

    public DialogActionHandler() {}

    // The follow request's answer (ticket.ResponseCallback mode 1): a dialog the server sent in
    // its error, the answer itself, or a failed request.
    @Override
    public void showDialog(CustomDialogData customDialogData) {
        onCustomData(customDialogData);
    }

    @Override
    public void onDialogLoaded(boolean state, CustomDialogData customDialogData) {
        onPrivacyChanged(state, customDialogData);
    }

    @Override
    public void onLoadFailed() {
        // A failed request is treated like a cancel: the sheet's loader is hidden and the sheet
        // closed.
        onCancel();
    }

    /** The collection's first page arrived (ActionRouter's "player" collection action): loadTracks plays it. */
    public static void onTracksLoaded(DialogActionHandler handler, TrackList trackList) {
        loadTracks(handler, trackList);
    }

    /**
     * As an add-to-collection dialog's data source (target a ConnectivityMonitor whose lock holds
     * the UserCollectionsFragment): redraws that fragment's collections after one changed.
     */
    public void refresh() {
        // The type checks let a handler built for another role call this without a cast failure; a
        // null adapter is skipped.
        if (target instanceof ConnectivityMonitor) {
            Object owner = ((ConnectivityMonitor) target).lock;
            if (owner instanceof UserCollectionsFragment && ((UserCollectionsFragment) owner).adapter != null) {
                ((UserCollectionsFragment) owner).adapter.notifyDataSetChanged();
            }
        }
    }
}
