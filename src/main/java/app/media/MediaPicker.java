/*
 * Serves two separate roles, chosen by constructor. With a View, it shifts that view vertically
 * while the keyboard inset animates. With an activity or fragment, it registers result launchers,
 * opens the system content picker and checks picked media against a size limit and a suffix list.
 * The holder field stores either the View or an ActivityLaunchers, and each method casts it back,
 * so launchPicker needs the picker constructor and updateTranslation needs the View constructor.
 * maxValue is a translation start in the View role and a size limit in thousandths of a megabyte
 * in the picker role.
 */
package app.media;

import app.callbacks.AppUtils;

import app.math.MathUtils;

import app.search.GenericCallback;

import app.ui.ActivityLaunchers;
import app.ui.ActivityResultHandler;
import app.ui.MediaListener;
import app.ui.ReverseActivityResultHandler;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Media;

public final class MediaPicker {
    public int minValue;
    public int maxValue;
    /**
     * The View constructor fills this with an int[2], while validateMedia casts it to a String of
     * suffixes.
     */
    public Serializable allowedFormats;
    public final Object holder;
    public Object callback;

    public MediaPicker(View view) {
        this.allowedFormats = new int[2];
        this.holder = view;
    }

    /**
     * Registers two StartActivityForResult launchers but keeps only one in
     * activityLaunchers.launcher for launchPicker. For an activity it keeps the one with
     * ReverseActivityResultHandler, and for a fragment the one with ActivityResultHandler. As
     * AndroidX requires, registration must happen before the host is started.
     */
    public MediaPicker(FragmentActivity activity, Fragment fragment, MediaListener mediaListener) {
        this.callback = mediaListener;
        ActivityLaunchers activityLaunchers = new ActivityLaunchers();
        // A non-null activity wins. The fragment is used only when activity is null, and each
        // handler gets 0 or 1 to match that choice.
        if (activity != null) {
            activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(activityLaunchers, 0));
            activityLaunchers.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ReverseActivityResultHandler(activityLaunchers, 0));
        } else {
            activityLaunchers.launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(activityLaunchers, 1));
            fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ReverseActivityResultHandler(activityLaunchers, 1));
        }
        this.holder = activityLaunchers;
        ((ActivityLaunchers) holder).controller = new GenericCallback(this, 24);
    }

    /**
     * Returns null when either UiHelpers call throws IOException. validateMedia treats that as a signal
     * to skip every check.
     */
    public static Media toMedia(Uri uri) {
        try {
            return new Media(io.sentry.config.UiHelpers.getDisplayName(MyApplication.appContext, uri), String.valueOf(io.sentry.config.UiHelpers.copyToCache(MyApplication.appContext, uri)));
        } catch (IOException ex) {
            return null;
        }
    }

    public Media validateMedia(Media media, Uri uri) {
        // The Media built here is discarded, but its UiHelpers calls still run. When it is null,
        // the media is returned with no flags set.
        if (toMedia(uri) != null) {
            Context context = MyApplication.appContext;
            // Stays 0 for a null uri, null context, null scheme, or any scheme other than content
            // and file, so such uris always pass the size check.
            double uriSize = 0.0;
            if (uri != null && context != null) {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    if (scheme.equals("content")) {
                        InputStream stream = null;
                        try {
                            // No length is queried; the whole stream is read in 8 KB chunks and
                            // summed, so the cost grows with the file size.
                            stream = context.getContentResolver().openInputStream(uri);
                            if (stream != null) {
                                byte[] buffer = new byte[8192];
                                int read;
                                while ((read = stream.read(buffer)) != -1) {
                                    uriSize += read;
                                }
                            }
                        } catch (Exception ex) {
                            // keep the bytes counted so far
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (Exception ex) {
                                    // ignored
                                }
                            }
                        }
                    } else if (scheme.equals("file")) {
                        try {
                            File file = new File(uri.getPath());
                            if (file.exists() && file.isFile()) {
                                uriSize = file.length();
                            }
                        } catch (Exception ex) {
                            // ignored
                        }
                    }
                    // bytes to megabytes
                    uriSize /= 1048576.0;
                }
            }
            // Uses integer division. A maxValue of 5999 gives a 5 MB limit, so a 5.4 MB file fails
            // while 5.0 MB passes. Values below 1000 allow only a measured size of 0.
            if (uriSize <= maxValue / 1000) {
                String path = media.getPath();
                String str = (String) allowedFormats;
                if (AppUtils.isNotBlank(str)) {
                    // Splits on *, ', comma, dot and double quote. For example, "*.jpg,*.png"
                    // yields jpg and png among empty pieces, which are skipped. The path must end
                    // with one of the pieces, matched case-sensitively.
                    for (String str2 : Pattern.compile("[\\*',.\"]").split(str)) {
                        if (!str2.isEmpty() && path.endsWith(str2)) {
                            return media;
                        }
                    }
                }
                // Reached when the list is blank or nothing matches, so a blank list rejects every
                // file that passes the size check.
                media.setFormatInvalid(true);
                media.setErrorText(AppUtils.getLocalizedString(2131886530));
            } else {
                media.setSizeInvalid(true);
                media.setErrorText(String.format(AppUtils.getLocalizedString(2131886890), Integer.valueOf(maxValue / 1000)));
            }
        }
        return media;
    }

    public void launchPicker(boolean allowMultiple) {
        ActivityLaunchers alObj = (ActivityLaunchers) this.holder;
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
        intent.setAction("android.intent.action.GET_CONTENT");
        alObj.launcher.launch(intent);
    }

    /**
     * insets is not read. The held View's translation becomes MathUtils.interpolate of maxValue,
     * the first IME animation's interpolated fraction, and 0.
     */
    public void updateTranslation(WindowInsetsCompat insets, List list) {
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) list) {
            if ((animation.getTypeMask() & 8) != 0) {
                // Uses only the first animation whose type mask has bit 8 (the IME) set; later ones are ignored.
                float translationY = MathUtils.interpolate(maxValue, animation.getInterpolatedFraction(), 0);
                ((View) holder).setTranslationY(translationY);
                break;
            }
        }
    }
}
