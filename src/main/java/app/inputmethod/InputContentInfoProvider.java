package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that a keyboard commits: where it is, what it is, an optional link to it, and the
 * platform object behind it (null where there is none) with its read permission.
 */
public interface InputContentInfoProvider {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInfo();

    void requestPermission();
}
