/*
 * Handles camera and picker results for ticket attachments. Each Uri goes through
 * AttachmentValidator, and the resulting MediaFiles are appended to the owning
 * TicketAttachmentManager's list when the configured file count allows. Either way the manager's
 * max-file notice is updated, scroll and index-label updates are posted to its views, and its
 * listener is told the files changed. The manager is reached by casting the validator's callback
 * back to OwnerCallback.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import utils.AppUtils;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.MediaFile;

public final class MediaPickResultHandler implements ResultLauncherHolder.Listener {
    public final AttachmentValidator picker;

    public MediaPickResultHandler(AttachmentValidator picker) {
        this.picker = picker;
    }

    /// When an image is taken from camera
    @Override
    public final void onCameraResult() {
        AttachmentValidator validator = this.picker;

        // The photo Uri is built for a new file named with the current time under the external
        // cache's camera folder. It is exposed through the FileProvider authority packageName +
        // ".provider", which must be declared in the manifest.
        File picturesDir = new File(
                MyApplication.appContext.getExternalCacheDir(),
                "camera");
        String tempFullName = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        File tempFile = new File(picturesDir, tempFullName);

        Uri photoURI = FileProvider.getUriForFile(
                MyApplication.appContext, MyApplication.appContext.getPackageName() + ".provider", tempFile);
        MediaFile file = validator.validateAttachment(
                AttachmentValidator.toAttachment(photoURI), photoURI);
        // A file the validator rejected is still non-null, only marked, and is added like any
        // other.
        if (file != null) {
            TicketAttachmentManager manager = ((OwnerCallback) validator.callback).owner;
            int size = manager.files.size();
            int maxFileCount = AppUtils.getDatabase().getTicketFiles().getAllowedCount();
            // With 4 files and a limit of 5, 4 + 1 = 5 fits; with 5 files, 6 exceeds it and only
            // the notice is shown.
            boolean z = true;
            // no room when the limit is 0 or would be exceeded
            if (maxFileCount == 0 || size + 1 > maxFileCount) {
                z = false;
            }
            if (z) {
                manager.files.add(file);
                manager.recyclerView.getAdapter().notifyItemInserted(manager.files.size() - 1);
                manager.setMaxFileVisible(false);
            } else
                manager.setMaxFileVisible(true);

            manager.filesScroll.post(new DelayedAction(manager));

            if (manager.files.size() != 0)
                manager.recyclerView.post(new IndexLabelUpdater(manager));

            manager.listener.onFilesChanged();
        }
    }

    @Override
    public final void onFilesPicked(Intent result) {
        AttachmentValidator validator = this.picker;
        java.util.ArrayList<MediaFile> mediaFiles = new java.util.ArrayList<>();
        // A multiple selection arrives in ClipData, a single one in getData().
        if (result.getClipData() != null) {
            for (int i = 0; i < result.getClipData().getItemCount(); i++) {
                Uri uri = result.getClipData().getItemAt(i).getUri();
                MediaFile file = validator.validateAttachment(
                        AttachmentValidator.toAttachment(uri), uri);
                if (file != null)
                    mediaFiles.add(file);
            }
        } else {
            Uri singleUri = result.getData();
            MediaFile file = validator.validateAttachment(
                    AttachmentValidator.toAttachment(singleUri), singleUri);
            if (file != null)
                mediaFiles.add(file);
        }
        OwnerCallback callback = (OwnerCallback) validator.callback;
        int chosenCount = mediaFiles.size();
        TicketAttachmentManager manager = callback.owner;
        // The check is all or nothing: with 3 files, 3 chosen and a limit of 5, 6 exceeds it and
        // none of the three is added.
        int total = manager.files.size() + chosenCount;
        int maxFileCount = AppUtils.getDatabase().getTicketFiles().getAllowedCount();
        boolean z = true;
        // no room when the limit is 0 or would be exceeded
        if (maxFileCount == 0 || total > maxFileCount) {
            z = false;
        }
        if (z) {
            if (mediaFiles.size() != 0) {
                for (MediaFile mediaFile : mediaFiles) {
                    manager.files.add(mediaFile);
                    manager.recyclerView.getAdapter().notifyItemInserted(manager.files.size() - 1);
                }
            }
            manager.setMaxFileVisible(false);
        } else
            manager.setMaxFileVisible(true);
        manager.filesScroll.post(new DelayedAction(manager));
        if (manager.files.size() != 0)
            manager.recyclerView.post(new IndexLabelUpdater(manager));

        manager.listener.onFilesChanged();
    }
}
