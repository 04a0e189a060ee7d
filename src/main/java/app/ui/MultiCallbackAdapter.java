/*
 * Routes callbacks from several listener interfaces into one object that holds an untyped target
 * and an int kind fixed at construction. Each callback casts target to the single type it works
 * on: a login, share-gift, lyrics-sync or ticket-replies activity, a download manager, a reel view
 * holder or a ticket attachment controller. A given instance therefore only serves the callbacks
 * that match its target. Only onGranted branches on kind, to choose between two targets. The two
 * media callbacks share one cap-then-refresh sequence on the attachment controller.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.AppUtils;
import app.listeners.DismissListener;
import app.dialogs2.TicketAttachmentsDialog;
import app.dialogs2.TicketRepliesDialog;
import app.media.MediaPicker;
import app.player.ReelViewHolder;
import app.ui2.DownloadConfirmCallback;
import app.ui2.DownloadManager;

import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.ShareGiftActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Media;

public final class MultiCallbackAdapter implements MediaListener, PermissionListener, DismissListener, PlaybackListener, LoadCallback, lyrics.LyricsControls {

    /**
     * Each callback casts this without checking, so a callback fired on an instance whose target
     * is of another type throws ClassCastException.
     */
    public Object target;

    public MultiCallbackAdapter(Object target, int index) {
        kind = index;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        LoginActivity loginActivity = (LoginActivity) target;
        LinearLayout linearLayout = loginActivity.buttonContainer;
        AVLoadingIndicatorView aVLoadingIndicatorView = loginActivity.loadingIndicator;

        loginActivity.buttonContainer = linearLayout;
        loginActivity.loadingIndicator = aVLoadingIndicatorView;
        // Shows the loading state before launching the sign-in intent; the result returns to the
        // activity under its signInRequestCode.
        loginActivity.setLoading(true);
        loginActivity.startActivityForResult(loginActivity.signInClient.getSignInIntent(), loginActivity.signInRequestCode);
    }

    /**
     * Only onGranted branches on this: 18 selects the download branch and any other value the
     * ticket-reply branch.
     */
    public final int kind;

    @Override
    public void onDenied() {
    }

    @Override
    public void onShowRationale() {
    }

    @Override
    public void onGranted() {
        // Kind 18 expects a DownloadManager target; every other kind falls to the default and
        // expects a TicketRepliesActivity.
        switch (kind) {
            case 18:
                DownloadManager downloadManager = (DownloadManager) target;
                // The saved flag is read once and handed on, so the dialog path and the direct
                // path both start from the same value.
                boolean alreadySaved = downloadManager.alreadySaved;
                // Mode 0 is Context.MODE_PRIVATE; a missing key reads as true, so a fresh install
                // takes the dialog path.
                SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
                // The first download asks for confirmation before it starts
                if (prefs.getBoolean("firstDownloadMood", true)) {
                    io.sentry.config.UiHelpers.showQualityDialog(downloadManager.activity, 66, new DownloadConfirmCallback(downloadManager, alreadySaved));
                } else {
                    downloadManager.startDownload(alreadySaved);
                }
                return;
            default:
                TicketRepliesActivity activity = (TicketRepliesActivity) target;
                TicketRepliesDialog dialog = activity.replyDialog;
                // Without an open reply dialog there is nothing to attach to, so the permission
                // grant is ignored.
                if (dialog != null) {
                    TicketAttachmentController controller = dialog.replyManager;
                    FragmentActivity context = dialog.hostActivity;
                    // Dereferences the controller so a null one throws here, before the dispatcher
                    // is built.
                    controller.getClass();
                    TaggedDispatcher callback = new TaggedDispatcher(controller, 4);
                    TicketAttachmentsDialog fragment = new TicketAttachmentsDialog();
                    // The attachments dialog reports back through a new adapter of kind 3 wrapping
                    // a dispatcher, tagged 4, around the same controller.
                    fragment.uploadFlow = new MultiCallbackAdapter(callback, 3);
                    fragment.show(context.getSupportFragmentManager(), null);
                }
                return;
        }
    }

    @Override
    public void onStart() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        int i = ShareGiftActivity.defaultValue;
        // Hides the image and its shimmer placeholder; onStop does the same, while onFinish and
        // onReady only hide the shimmer.
        shareGiftActivity.imageContainer.setVisibility(View.GONE);
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    @Override
    public void onListLoaded(ArrayList arrayList) {
        TicketAttachmentController mediaGallery = (TicketAttachmentController) target;
        RecyclerView mediaRecycler = mediaGallery.recyclerView;
        MediaPicker mediaPicker = mediaGallery.picker;

        // The incoming batch is all-or-nothing: with minValue 5 and 3 items held, a batch of 2
        // (total 5) is added, but a batch of 3 (total 6) adds nothing and only sets the container
        // visible.
        if (arrayList.size() + mediaGallery.mediaList.size() > mediaPicker.minValue) {
            mediaGallery.setContainerVisible(true);
        } else {
            if (arrayList.size() != 0) {
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    Media media = (Media) iterator.next();
                    RecyclerView.Adapter adapter = mediaRecycler.getAdapter();
                    mediaGallery.mediaList.add(media);
                    // Notifies one insertion per item, at the index just appended, so the adapter
                    // stays in step after each add.
                    adapter.notifyItemRangeInserted(mediaGallery.mediaList.size() - 1, 1);
                }
            }
            // setContainerVisible gets true only when a batch was refused; an accepted batch, even
            // an empty one, sets it false.
            mediaGallery.setContainerVisible(false);
        }

        // Both refreshes run later from the views' message queues; the recycler refresh is skipped
        // while the list is still empty, e.g. when an empty batch reaches an empty list.
        mediaGallery.contentView.post(new RefreshRunnable(mediaGallery, 0));

        if (mediaGallery.mediaList.size() != 0) {
            mediaRecycler.post(new RefreshRunnable(mediaGallery, 1));
        }
        // Fires on every call, whether or not anything was added.
        mediaGallery.callbacks.onStarted();
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onStop() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        int i = ShareGiftActivity.defaultValue;
        shareGiftActivity.imageContainer.setVisibility(View.GONE);
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    @Override
    public void onFinish() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    @Override
    public void setNextEnabled(Boolean bool) {
        // A null Boolean throws NullPointerException on unboxing; INVISIBLE keeps the gradient's
        // layout space.
        int visibility = bool ? View.VISIBLE : View.INVISIBLE;
        SyncLyricsActivity lyricsActivity = (SyncLyricsActivity) target;
        lyricsActivity.bottomGradientView.setVisibility(visibility);
    }

    @Override
    public void onDismiss2() {
        int index = kind;
    }

    @Override
    public void onReady() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    @Override
    public void onToggle(boolean loading) {
        // Only the end of loading is handled; a true value leaves the holder's views as they are.
        if (!loading) {
            ReelViewHolder holder = (ReelViewHolder) target;
            holder.shareCard.setEnabled(true);
            holder.loadingView.hide();
            holder.loadingView.setVisibility(View.INVISIBLE);
            holder.menuIconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPreviousEnabled(Boolean bool) {
        int visibility = bool ? View.VISIBLE : View.INVISIBLE;
        SyncLyricsActivity lyricsActivity = (SyncLyricsActivity) target;
        lyricsActivity.topGradientView.setVisibility(visibility);
    }

    @Override
    public void onMediaSelected(Media media) {
        TicketAttachmentController mediaGallery = (TicketAttachmentController) target;
        RecyclerView mediaRecycler = mediaGallery.recyclerView;
        MediaPicker mediaPicker = mediaGallery.picker;

        // Same cap as onListLoaded with a batch of one: with minValue 5, a fifth item is still
        // added, while a sixth is refused.
        if (mediaGallery.mediaList.size() + 1 > mediaPicker.minValue) {
            mediaGallery.setContainerVisible(true);
        } else {
            RecyclerView.Adapter adapter = mediaRecycler.getAdapter();
            mediaGallery.mediaList.add(media);
            adapter.notifyItemRangeInserted(mediaGallery.mediaList.size() - 1, 1);
            mediaGallery.setContainerVisible(false);
        }

        mediaGallery.contentView.post(new RefreshRunnable(mediaGallery, 0));

        if (mediaGallery.mediaList.size() != 0) {
            mediaRecycler.post(new RefreshRunnable(mediaGallery, 1));
        }
        mediaGallery.callbacks.onStarted();
    }

}
