/*
 * Builds, once when the class loads, a Downloads subfolder path named by the localized
 * welretro_title string.
 */
package app.ui2;

import app.callbacks.AppUtils;

import android.os.Environment;

import net.welretro.android.R;

public abstract class DownloadDirs {
    public static final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/" + AppUtils.getLocalizedString(R.string.welretro_title);
}
