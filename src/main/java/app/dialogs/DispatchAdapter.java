/*
 * Implements banner-click and permission callbacks against a loosely typed target object. Each
 * callback casts target to the activity type it needs: a banner click uses a share-gift tutorial
 * screen, and a granted permission uses a share screen. On grant, the share screen's shareAction
 * picks the work: "download" queues the share video with the system DownloadManager, and
 * "share_instagram" fetches it into the app's download directory while the screen shows a loader.
 * Denied and rationale callbacks do nothing.
 */
package app.dialogs;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import app.callbacks.AppUtils;
import app.common.DownloadSettings;
import app.download.DownloadRequestSpec;
import app.ui.PermissionListener;
import app.ui.lists.BannerListener;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.ShareGiftTutorialActivity;
import net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.ShareBrilavioResponse;
import net.welretro.android.struct.entities.Banner;

public class DispatchAdapter implements BannerListener, PermissionListener {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;
    // The object the selected behaviour works on.
    public Object target;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBannerClick(Banner banner) {
        // Throws ClassCastException if the instance was built with any other kind of target.
        BaseActivity activity = (ShareGiftTutorialActivity) this.target;
        // The banner request is sent before the banner's action is opened.
        AppUtils.sendBannerRequest(activity.activity, banner);
        AppUtils.openAction(activity.activity, banner.getAction(), "SHARE_PURCHASED_GIFT", null);
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onShowRationale() {
    }

    @Override
    public void onGranted() {
        ShareBrilavioActivity activity = (ShareBrilavioActivity) this.target;
        String mode = activity.shareAction;
        // Any shareAction other than these two values makes the grant a no-op.
        if (!mode.equals("share_instagram")) {
            if (mode.equals("download")) {
                // Title is a localized prefix, a space, then the item's title.
                String title = AppUtils.getLocalizedString(2131886629) + " "
                        + ((Brilavio) activity.getIntent().getParcelableExtra("brilavio")).getTitle();
                // The file name is the item's download title plus ".mp4", e.g. "clip" becomes
                // "clip.mp4".
                String fileName = ((Brilavio) activity.getIntent().getParcelableExtra("brilavio")).getDownloadTitle() + ".mp4";
                BaseActivity baseActivity = activity.activity;
                ShareBrilavioResponse response = activity.shareResponse;
                String video;
                // With no share response the URL stays empty, so the blank check below skips
                // queuing without a message.
                if (response != null) {
                    video = response.getVideo();
                } else {
                    video = "";
                }
                // This check runs before the URL check, so the toast appears even when there is no
                // video to fetch.
                if (!AppUtils.canDownload(baseActivity)) {
                    AppUtils.showToast(baseActivity, AppUtils.getLocalizedString(2131886742));
                    return;
                }
                if (AppUtils.isNotBlank(video)) {
                    AppUtils.showToast(baseActivity, AppUtils.getLocalizedString(2131886934));
                    Uri uri = Uri.parse(video);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // Saves into the shared public Downloads folder under the .mp4 name built
                    // above.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.setTitle(title);
                    request.allowScanningByMediaScanner();
                    // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after
                    // the download finishes.
                    request.setNotificationVisibility(1);
                    ((DownloadManager) baseActivity.getSystemService("download")).enqueue(request);
                }
            }
        } else {
            ShareBrilavioResponse response = activity.shareResponse;
            if (AppUtils.isNotBlank(response != null ? response.getVideo() : "")) {
                // Stops with a toast when getAvailableStorageMb reports less than 50.
                if (AppUtils.getAvailableStorageMb() < 50L) {
                    String message = AppUtils.getLocalizedString(2131886561);
                    AppUtils.showToast(activity.activity, message);
                    return;
                }
                // Locks the share button and swaps the thumbnail for the loader; 4 is
                // View.INVISIBLE, so the thumbnail keeps its layout space.
                activity.shareButton.setEnabled(false);
                activity.loadingIndicator.show();
                activity.loadingIndicator.setVisibility(0);
                activity.thumbnailView.setVisibility(4);
                String fileName = ((Brilavio) activity.getIntent().getParcelableExtra("brilavio")).getDownloadTitle() + ".mp4";
                // The path is plain concatenation of directory and file name, with no separator
                // added.
                activity.filePath = AppUtils.getDownloadDirectory() + fileName;
                ShareBrilavioResponse currentResponse = activity.shareResponse;
                String url = currentResponse != null ? currentResponse.getVideo() : "";
                String dirPath = AppUtils.getDownloadDirectory();
                DownloadRequestSpec request = new DownloadRequestSpec();
                request.url = url;
                request.dirPath = dirPath;
                request.fileName = fileName;
                request.tag = null;
                DownloadSettings settings = DownloadSettings.INSTANCE;
                // The read timeout falls back to 20 seconds when it has not been set yet.
                if (settings.readTimeout == 0) {
                    synchronized (DownloadSettings.class) {
                        // Checked again under the class lock so that when threads race past the
                        // first check, the default is written inside the lock and a value already
                        // set is never overwritten.
                        if (settings.readTimeout == 0) {
                            settings.readTimeout = 20000;
                        }
                    }
                }
                request.readTimeout = settings.readTimeout;
                request.connectTimeout = DownloadRequestSpec.defaultConnectTimeout();
                request.userAgent = null;
                // Starts the fetch with a callback holder built from the share activity and the
                // value 3.
                request.start(new io.sentry.android.replay.util.TargetCallbackHolder(activity, 3));
            }
        }
    }

}
