package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * The picked-content helpers under the names the older ticket attachment validator calls.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /** The display name of the picked content. */
    public static String getFileName(Context context, Uri uri) throws IOException {
        return io.sentry.config.UiHelpers.getDisplayName(context, uri);
    }

    /** The cached copy of the picked content; the validator keeps its path. */
    public static File getFileSize(Context context, Uri uri) throws IOException {
        return io.sentry.config.UiHelpers.copyToCache(context, uri);
    }
}
