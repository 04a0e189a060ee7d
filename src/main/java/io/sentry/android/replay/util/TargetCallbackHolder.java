package io.sentry.android.replay.util;

import android.view.View;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;
import app.tracklist.TrackAdapter;
import app.tracklist.TrackDialogClickListener;
import app.ui.DialogLauncher;
import app.ui.SplashDialogTask;
import app.ui.TextResultListener;
import net.welretro.android.activities.profile.EditSocialProfileActivity;
import net.welretro.android.activities.profile.EditSocialProfileUserNameActivity;
import net.welretro.android.webservice.ApiClient;

/**
 * A group of small listeners that hold the screen or object their action needs in target; kind
 * picks the action. Screens that read target back (avatar picking, share targets, track options)
 * use it as that holder. It is the app's own code, not Sentry's.
 */
public final class TargetCallbackHolder implements TextResultListener, DialogActionListener, app.listeners.DownloadListener {
    public final int kind;
    public final Object target;

    public TargetCallbackHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public TargetCallbackHolder(int kind) {
        this(null, kind);
    }

    /**
     * Kind 23, the options of a track row: "go to artist" lists the track's artists to choose
     * from.
     */
    public void showArtists(ArrayList artists) {
        TrackAdapter adapter = ((TrackDialogClickListener) target).adapter;
        DialogLauncher.showArtistsDialog(adapter.fragmentManager, adapter.activity, false, artists);
    }

    /**
     * Kind 8: typing a new username hides the error shown for the last one.
     */
    @Override
    public void onTextSubmitted(String text) {
        if (kind == 8) {
            ((EditSocialProfileUserNameActivity) target).errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Kind 7, the confirm of deleting the social avatar: the avatar is removed on the server while
     * the editor shows its loader; SplashDialogTask kind 22 shows the reply.
     */
    @Override
    public void onConfirm() {
        if (kind == 7) {
            EditSocialProfileActivity editActivity = (EditSocialProfileActivity) target;
            AppUtils.toggleLottieLoader(AppUtils.getRootView2(editActivity.activity), true);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().removeAvatar(), new SplashDialogTask(editActivity, 22), editActivity.activity);
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Kind 17, stored by ApiCallback.handleServerError: once the server answers again, the
     * callback that met the error ends its loading state in the activity that is now shown.
     */
    public void runIn(android.app.Activity activity) {
        if (kind == 17) {
            net.welretro.android.webservice.ApiCallback callback = (net.welretro.android.webservice.ApiCallback) target;
            if (callback.activity == null && activity instanceof androidx.fragment.app.FragmentActivity) {
                callback.activity = (androidx.fragment.app.FragmentActivity) activity;
            }
            callback.stopLoading(false);
        }
    }

    /**
     * Kind 3, the video download for an Instagram share (DispatchAdapter): the loader gives way to
     * the preview again, the share button is enabled, and the saved file is handed to Instagram.
     */
    @Override
    public void onDownloadComplete() {
        if (kind == 3) {
            net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity activity =
                    (net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity) target;
            endShareDownload(activity);
            // The media scanner hands back a content URI that another app may read.
            android.media.MediaScannerConnection.scanFile(activity, new String[]{activity.filePath},
                    new String[]{"video/mp4"}, (path, uri) -> activity.runOnUiThread(() -> {
                        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setPackage("com.instagram.android");
                        try {
                            activity.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException e) {
                            intent.setPackage(null);
                            activity.startActivity(android.content.Intent.createChooser(intent, null));
                        }
                    }));
        }
    }

    /** Kind 3: a failed share download only restores the screen. */
    @Override
    public void onDownloadError(app.download.ErrorInfo errorInfo) {
        if (kind == 3) {
            endShareDownload((net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity) target);
        }
    }

    private static void endShareDownload(net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity activity) {
        activity.loadingIndicator.hide();
        activity.loadingIndicator.setVisibility(View.GONE);
        activity.thumbnailView.setVisibility(View.VISIBLE);
        activity.shareButton.setEnabled(true);
    }

    /** Kind 23, the options of a track row: "move" starts dragging the track. */
    public void startDrag(net.welretro.android.struct.Track track) {
        ((TrackDialogClickListener) target).adapter.listener.onStartDrag(track);
    }

    /** Kind 23: "remove from downloaded" deletes the track's saved files. */
    public void deleteDownload(int position, net.welretro.android.struct.Track track) {
        ((TrackDialogClickListener) target).adapter.listener.onDeleteDownload(position, track);
    }

    /** Kind 23: "remove from the playing list" takes the track out of the queue. */
    public void removeFromQueue(int position, net.welretro.android.struct.Track track) {
        ((TrackDialogClickListener) target).adapter.listener.onRemoveTrack(track);
    }
}
