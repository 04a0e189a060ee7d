/*
 * One adapter object serves many unrelated listener interfaces. Each callback casts target to the
 * single owner type it belongs to and acts on that owner's fields, so an instance only works for
 * the callbacks that match what it was built with. The callbacks cover sharing the installed APK,
 * queuing downloads from a folder picker, FAQ category and artist picks, a name dialog's error
 * line, ticket attachments, app-messaging actions, transition lookup, DASH time-offset loading,
 * audio sink errors and bitrate selection. No state is shared between callbacks apart from target,
 * which getHolder may fill lazily.
 */
package app.dialog;

import app.media.AlbumListener;

import app.listeners.IndexListener;

import app.callbacks.AppUtils;

import app.ui.MultiCallbackAdapter;
import app.ui.TaggedDispatcher;
import app.ui.ValueListener;
import app.ui.ItemSelectionListener;
import app.ui.Refreshable;
import app.ui.TextResultListener;
import app.ui.PlaybackListener;

import app.ui.lists.ArtistSelectListener;
import faq.FaqCategoryListener;
import app.ui.lists.MediaActionListener;

import app.ui2.DownloadManager;
import app.ui2.DownloadRequest;
import app.ui2.QueueListener;

import app.ui3.PlayerViewHolder;

import app.playback.PlaybackQueueManager;

import app.util3.Logger2;

import app.dialogs2.PremiumClickListener;
import app.dialogs2.TrackOptionsDialog;
import app.dialogs2.LoadingRetryDialog;
import app.dialogs2.FaqCategoriesDialog;
import app.dialogs2.TrackListDialog;
import app.dialogs2.ArtistsDialog;
import app.dialogs2.FolderPickerDialog;
import app.dialogs2.TicketRepliesDialog;
import app.dialogs2.CollectionNameDialog;

import models.ShareTarget;
import app.model.TrackInfo;

import app.text.TextListener;
import app.text.ToggleListener;

import app.audio.AudioRenderer;
import app.audio.ErrorDispatch;

import app.loading.LoadEventListener;
import app.loading.LoadInfo;
import app.loading.Loader;

import app.ui.FragmentNavigator;

import app.transition.DefaultTransition;
import app.transition.NoTransition;
import app.transition.Transition;
import app.transition.TransitionProvider;

import app.common.CollectionCallback;

import app.dash.DashMediaSource;
import app.dash.ManifestRefresher;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ConcurrentModificationException;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.FaqCategory;

public final class ActionDialogAdapter implements IndexListener, FaqCategoryListener, MediaActionListener, TextResultListener, ValueListener, ItemSelectionListener, TextListener, ToggleListener, PlaybackListener, LoadEventListener, TransitionProvider, ArtistSelectListener {
    /**
     * Owner of this adapter. Each callback casts it to the one type it serves, such as
     * TrackListDialog in onDismiss2 or DashMediaSource in onLoadError, so a callback meant for
     * another owner type throws ClassCastException.
     */
    public Object target;
    /** The dialog that built this adapter (the same object as target), read by the lyric report rows. */
    public Object dialog;

    /**
     * This method, onMessage, onNoop, onText and onLoadCanceled are empty, so they do nothing
     * whatever the owner.
     */
    @Override
    public final void onNameSelected(String str) {
    }

    @Override
    public void onDismiss2() {
        // getClass() only makes a null trackingHelper throw NullPointerException before the
        // dismiss.
        TrackListDialog trackListDialog = (TrackListDialog) this.target;
        trackListDialog.trackingHelper.getClass();
        trackListDialog.dismiss();
    }

    @Override
    public final void onMessage(String str) {
    }

    // Copies the installed APK to the cache and shares it through the selected app.
    @Override
    public final void onItemSelected(ShareTarget lyricsLine) {
        LoadingRetryDialog loadingRetryDialog = (LoadingRetryDialog) this.target;
        // sourceDir is the path of the installed APK file, which is the source of the copy.
        String str = loadingRetryDialog.activity.getApplicationInfo().sourceDir;
        File file = new File(str);
        try {
            File file2 = new File(loadingRetryDialog.activity.getExternalCacheDir() + "/ExtractedApk");
            // Returns silently when the ExtractedApk folder is neither present nor creatable.
            if (!file2.isDirectory() && !file2.mkdirs()) {
                return;
            }
            // The file name is a string resource plus ".apk". An existing file is reused, and the
            // FileOutputStream truncates it before the copy.
            File file3 = new File(file2.getPath() + "/" + loadingRetryDialog.getString(2131886174) + ".apk");
            if (file3.exists() || file3.createNewFile()) {
                try (FileInputStream fileInputStream = new FileInputStream(file);
                     FileOutputStream fileOutputStream = new FileOutputStream(file3)) {
                    // Copies 1024 bytes at a time until read reports no more; try-with-resources
                    // closes both streams before the URI is built.
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(bArr);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                }
                // FileProvider.getUriForFile needs a provider with authority packageName +
                // ".provider" that covers the external cache path, or it throws
                // IllegalArgumentException, which the catch below takes.
                Uri fromFile = FileProvider.getUriForFile(loadingRetryDialog.activity, loadingRetryDialog.activity.getPackageName() + ".provider", new File(String.valueOf(file3)));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                String str2 = lyricsLine.packageName;
                // The share text is added for every package except the one named here, which gets
                // only the file stream.
                if (!"com.whatsapp".equals(str2)) {
                    intent.putExtra("android.intent.extra.TEXT", loadingRetryDialog.getString(2131886177));
                }
                intent.putExtra("android.intent.extra.STREAM", fromFile);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content URI.
                intent.setFlags(1);
                // A blank package leaves the intent open, so the chooser offers every app that
                // accepts the share.
                if (AppUtils.isNotBlank(str2)) {
                    intent.setPackage(str2);
                }
                loadingRetryDialog.activity.startActivity(Intent.createChooser(intent, "Share app using"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the picker has a presenter, its target must be a DownloadRequest. The track url is
     * queued into that request's folder, a toast confirms, and the manager's listener is told the
     * queue changed. The dialog is dismissed either way.
     */
    @Override
    public final void onTrackInfoSelected(TrackInfo trackInfo) {
        FolderPickerDialog folderPickerDialog = (FolderPickerDialog) this.target;
        MultiCallbackAdapter multiCallbackAdapter = folderPickerDialog.presenter;
        if (multiCallbackAdapter != null) {
            DownloadRequest downloadRequest = (DownloadRequest) multiCallbackAdapter.target;
            DownloadManager downloadManager = downloadRequest.manager;
            downloadManager.enqueue(trackInfo.url, downloadRequest.folder);
            AppUtils.showToast(downloadManager.context, MyApplication.appContext.getString(2131886865));
            QueueListener queueListener = downloadManager.listener;
            if (queueListener != null) {
                queueListener.onQueueChanged();
            }
        }
        folderPickerDialog.dismiss();
    }

    @Override
    public final void onToggle(boolean z) {
        AppUtils.toggleLottieLoader(((TrackListDialog) this.target).rootView, z);
    }

    @Override
    public final void onNoop() {
    }

    @Override
    public final void onText(String str) {
    }

    /**
     * The selected id is stored in the repository before pendingLoader hears of the pick. The host
     * goes back first only when the arguments hold isHaveOnBackPress as true; missing arguments
     * count as false.
     */
    @Override
    public final void onFaqCategorySelected(FaqCategory faqCategory) {
        FaqCategoriesDialog faqCategoriesDialog = (FaqCategoriesDialog) this.target;
        faqCategoriesDialog.faqRepository.selectedCategoryId = faqCategory.getId();
        BaseBundle arguments = faqCategoriesDialog.getArguments();
        if (arguments != null ? arguments.getBoolean("isHaveOnBackPress") : false) {
            faqCategoriesDialog.hostActivity.goBack();
        }
        faqCategoriesDialog.pendingLoader.onFaqCategorySelected(faqCategory);
        faqCategoriesDialog.dismiss();
    }

    /**
     * Any submitted text hides the error line. 8 is View.GONE, so the line also stops taking
     * layout space.
     */
    @Override
    public final void onTextSubmitted(String str) {
        ((CollectionNameDialog) this.target).errorText.setVisibility(8);
    }

    /**
     * When the dialog's activity is not MainActivity, or is null, goBack is called on it if it is
     * a lyrics-sync or queue-list screen, then on any live player and reels activities. Only then
     * does the artist open through the dialog's fragment manager. The keyboard is hidden and the
     * dialog dismissed even when no fragment manager is set.
     */
    @Override
    public final void onArtistSelected(Artist artist) {
        ArtistsDialog artistsDialog = (ArtistsDialog) this.target;
        BaseActivity baseActivity = artistsDialog.activity;
        if (baseActivity == null || !(baseActivity instanceof MainActivity)) {
            if (baseActivity instanceof SyncLyricsActivity) {
                baseActivity.goBack();
            }
            BaseActivity baseActivity2 = artistsDialog.activity;
            if (baseActivity2 instanceof QueueListActivity) {
                baseActivity2.goBack();
            }
            PlayerActivity playerActivity = PlaybackQueueManager.getInstance().playerActivity;
            if (playerActivity != null) {
                playerActivity.goBack();
            }
            BaseActivity baseActivity3 = MyApplication.instance.reelsActivity;
            if (baseActivity3 != null) {
                baseActivity3.goBack();
            }
        }
        FragmentManager fragmentManager = artistsDialog.fragmentManager;
        if (fragmentManager != null) {
            FragmentNavigator.openArtist(fragmentManager, artist);
        }
        AppUtils.hideKeyboard(artistsDialog.activity);
        artistsDialog.dismiss();
    }

    /**
     * Here target is a CollectionCallback whose payload is CustomDialogData and whose host is a
     * FragmentActivity. The data's own action is opened with the APP_MESSAGING_DIALOG tag.
     */
    @Override
    public final void showAppMessagingDialog() {
        CollectionCallback collectionCallback = (CollectionCallback) this.target;
        Action action = ((CustomDialogData) collectionCallback.payload).getAction();
        AppUtils.openAction((FragmentActivity) collectionCallback.host, action, "APP_MESSAGING_DIALOG", null);
    }

    /**
     * Type 5 gets the shared NoTransition; any other type gets one DefaultTransition, made on
     * first use and kept in target. For example, getHolder(5) then getHolder(2) return
     * NoTransition and a new DefaultTransition, and a later getHolder(3) returns that same
     * instance. target must therefore be null or a DefaultTransition.
     */
    @Override
    public final Transition getHolder(int i10) {
        if (i10 == 5) {
            return NoTransition.INSTANCE;
        }
        if (((DefaultTransition) this.target) == null) {
            this.target = new DefaultTransition();
        }
        return (DefaultTransition) this.target;
    }

    @Override
    public final void onLoadCanceled(LoadInfo loadInfo, long j3, long j10, boolean z) {
    }

    @Override
    public final void onLoadCompleted(LoadInfo loadInfo, long j3, long j10) {
        DashMediaSource dashMediaSource = (DashMediaSource) this.target;
        boolean z;
        synchronized (Logger2.lock) {
            z = Logger2.enabled;
        }
        if (!z) {
            IOException iOException = new IOException(new ConcurrentModificationException());
            ManifestRefresher manifestRefresher = dashMediaSource.refresher;
            Logger2.logError("DashMediaSource", "Failed to resolve time offset.", iOException);
            manifestRefresher.setResolveFailed(true);
            return;
        }
        dashMediaSource.refreshManifest();
    }

    /**
     * Every load error is logged, marks the refresher's time-offset resolution as failed, and
     * returns Loader.DONT_RETRY to the loader.
     */
    @Override
    public final AlbumListener onLoadError(LoadInfo loadInfo, long j3, long j10, IOException iOException, int i10) {
        DashMediaSource dashMediaSource = (DashMediaSource) this.target;
        ManifestRefresher manifestRefresher = dashMediaSource.refresher;
        Logger2.logError("DashMediaSource", "Failed to resolve time offset.", iOException);
        manifestRefresher.setResolveFailed(true);
        return Loader.DONT_RETRY;
    }

    /**
     * The index goes unchanged to the reply manager's removeMedia.
     */
    @Override
    public final void onAttachmentRemoved(int i10) {
        ((TicketRepliesDialog) this.target).replyManager.removeMedia(i10);
    }

    /**
     * The error is always logged here. It is also forwarded through the renderer's event
     * dispatcher, whose payload is the Handler, but only when that Handler is set.
     */
    public void onAudioSinkError(Exception exc) {
        Logger2.logError("MediaCodecAudioRenderer", "Audio sink error", exc);
        CollectionCallback collectionCallback = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) collectionCallback.payload;
        if (handler != null) {
            handler.post(new ErrorDispatch(collectionCallback, exc, 1));
        }
    }

    /**
     * target here is a PremiumClickListener. The label shows the raw value with a kbps suffix, so
     * 320 gives "320 kbps"; then the player view behind the options dialog's controller is
     * refreshed.
     */
    @Override
    public final void onQualitySelected(int i10) {
        TrackOptionsDialog trackOptionsDialog = ((PremiumClickListener) this.target).owner;
        trackOptionsDialog.qualityText.setText(i10 + " kbps");
        ((Refreshable) ((PlayerViewHolder) ((TaggedDispatcher) trackOptionsDialog.controller.target).target).root).refresh();
    }

    /**
     * The quality picker hands a streaming bitrate over as an index (UiHelpers.showQualityDialog with type 67).
     */
    @Override
    public final void onIndex(int i10) {
        onQualitySelected(i10);
    }

    /**
     * target and dialog start as the same object. getHolder replaces target only when it is null
     * and never touches dialog.
     */
    public ActionDialogAdapter(Object obj) {
        this.target = obj;
        this.dialog = obj;
    }

    /**
     * With no owner, both fields stay null; getHolder fills target on its first call with a type
     * other than 5.
     */
    public ActionDialogAdapter() {
    }

    /**
     * A folder row of the folder picker (FolderPickerDialog's list) was tapped: the tracks go to
     * that folder, as a picked entry's url names it.
     */
    @Override
    public final void onItemAction(app.model.CollectionItem item) {
        // The entry's name is put in url, which onTrackInfoSelected passes to
        // DownloadManager.enqueue as its first argument, next to the request's own folder.
        TrackInfo folder = new TrackInfo();
        folder.url = item.name;
        onTrackInfoSelected(folder);
    }
}
