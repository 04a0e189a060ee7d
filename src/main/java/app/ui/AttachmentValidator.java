/*
 * Checks a picked file against the size limit and format list kept in the database's ticket-file
 * settings. A file that fails is marked, not dropped: it comes back with cached set to true and
 * localPath holding the error text. toAttachment builds the MediaFile from the Uri's name and
 * size. validateAttachment then measures the bytes behind the Uri and tests the title's ending.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import utils.AppUtils;
import files.UriUtils;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.MediaFile;

public final class AttachmentValidator {
    public final ResultLauncherHolder picker;
    public final AttachmentCallback callback;
    public final BaseDialog helper = new BaseDialog();

    /**
     * The callback parameter is an OwnerCallback, so the callback field always holds one;
     * MediaPickResultHandler relies on this when it casts it back.
     */
    public AttachmentValidator(FragmentActivity activity, Fragment fragment,
                               OwnerCallback callback) {
        this.picker = new ResultLauncherHolder(activity, fragment);

        this.callback = callback;

    }

    /**
     * Returns null when the name or size lookup throws IOException; the size is kept as its
     * decimal string.
     */
    public static MediaFile toAttachment(Uri uri) {
        try {
            return new MediaFile(UriUtils.getFileName(MyApplication.appContext, uri), String.valueOf(UriUtils.getFileSize(MyApplication.appContext, uri)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    ///──────────────── Validation helpers ────────────────
    public final MediaFile validateAttachment(MediaFile tag, Uri uri) {
        MediaFile mediaFile;

        mediaFile = toAttachment(uri);


        // A failed lookup ends validation here and returns tag as given, with no size or format
        // check.
        if (mediaFile == null)
            return tag;
        double v = AppUtils.getDatabase().getTicketFiles().getAllowedMaxSize();
        boolean ok = false;
        // A limit of 0 skips measuring and leaves ok false, so the file is reported as too big.
        if (v != 0) {
            double res = 0.0;
            double fileSizeMB;
            Context context = MyApplication.appContext;
            final String scheme = uri.getScheme();
            if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                InputStream fileInputStream = null;
                try {
                    // The stream is read to its end to count the size. If opening fails, res stays 0
                    // and the size check passes.
                    fileInputStream = context.getContentResolver().openInputStream(uri);
                    if (fileInputStream != null) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = fileInputStream.read(buffer)) != -1)
                            res += n;
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Bytes become megabytes by dividing by 1048576 (1024 × 1024): 3145728 bytes gives
                // 3.0, which fails a limit of 2.5.
                fileSizeMB = (res / 1048576);
            } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                final String path = uri.getPath();
                File f = null;
                try {
                    f = new File(path);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                // For file: Uris the size is File.length(), which is 0 when the path does not
                // exist, so such a file passes. Any other scheme also counts as size 0.
                if (f != null) {
                    res = f.length();
                }
                fileSizeMB = (res / 1048576);
            } else
                fileSizeMB = 0;

            // A size equal to the limit passes; only a strictly larger one fails.
            ok = !(fileSizeMB > v);
        }

        if (!ok) {
            tag.cached = true;
            tag.localPath = String.format(AppUtils.getStringRes(R.string.selectedFileIsBigFileErrorWithoutQotation), AppUtils.getDatabase().getTicketFiles().getAllowedMaxSize());
            return tag;
        }

        String name = tag.title;

        boolean typeOk = false;
        String types = AppUtils.getDatabase().getTicketFiles().getAllowedFormats();
        if (AppUtils.isNotBlank(types)) {
            // The list is split on asterisk, single quote, comma, period and double quote, so
            // '*.jpg','*.png' yields jpg and png among empty tokens, which are skipped. Matching
            // is a case-sensitive suffix test on the title, so photo.JPG does not match jpg.
            String[] tokens = Pattern.compile("[\\*',.\"]").split(types);
            String[] dirtyItems = tokens;
            for (String extension : dirtyItems) {
                if (!extension.isEmpty() && name.endsWith(extension)) {
                    typeOk = true;
                    break;
                }
            }
        }

        // A blank format list leaves typeOk false, so every file is then rejected with the format
        // error.
        if (!typeOk) {
            tag.cached = true;
            tag.localPath = AppUtils.getStringRes(R.string.invalidFormatFileError);
            return tag;
        }
        return tag;

    }

    public interface AttachmentCallback {
    }
}
