package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.material.color.MaterialColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.callbacks.AppUtils;
import app.model.ConfirmDialogConfig;
import net.welretro.android.R;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackOption;

/**
 * The app's small helpers for images, theme values, phone numbers, dialogs and track options; it is
 * the app's own code, not Glide's. Not final: two library copies left out of the build (README)
 * extend it.
 */
public class AppHelpers {
    protected AppHelpers() {}

    /**
     * The retriever that hands out Glide request managers for the context.
     */
    public static RequestManagerRetriever getRetriever(Context context) {
        return Glide.get(context).getRequestManagerRetriever();
    }

    /**
     * The integer value of a theme attribute, or defaultValue when the theme does not set it.
     */
    public static int resolveInteger(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * The colour a theme attribute names, resolved against the view's theme.
     */
    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /**
     * A mobile number in its local form, "09" and nine digits. Persian and Arabic digits become
     * ASCII, spaces and dashes are dropped, and a "+98", "0098" or "98" prefix is replaced by "0".
     * Anything that is not such a number gives null.
     */
    public static String toLocalMobileNumber(String phone) {
        if (phone == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (c >= '\u06f0' && c <= '\u06f9') {
                digits.append((char) ('0' + (c - '\u06f0')));
            } else if (c >= '\u0660' && c <= '\u0669') {
                digits.append((char) ('0' + (c - '\u0660')));
            } else if (c >= '0' && c <= '9' || c == '+') {
                digits.append(c);
            } else if (c != ' ' && c != '-') {
                return null;
            }
        }
        String number = digits.toString();
        if (number.startsWith("+98")) {
            number = "0" + number.substring(3);
        } else if (number.startsWith("0098")) {
            number = "0" + number.substring(4);
        } else if (number.startsWith("98") && number.length() == 12) {
            number = "0" + number.substring(2);
        } else if (number.startsWith("9") && number.length() == 10) {
            number = "0" + number;
        }
        return number.matches("09[0-9]{9}") ? number : null;
    }

    /**
     * The confirmation asked before a collection is deleted, naming the collection.
     */
    public static ConfirmDialogConfig deleteCollectionConfirmation(String title) {
        return new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.delete_collection),
                AppUtils.formatString(R.string.delete_collection_message, title), AppUtils.getLocalizedString(R.string.delete),
                AppUtils.getLocalizedString(R.string.cancel), R.drawable.ic_delete, true);
    }

    /**
     * The options every track row offers; the favourites entry follows whether the track is
     * liked. The titles are the ones the option click handler switches on.
     */
    public static ArrayList trackOptions(Track track) {
        ArrayList options = new ArrayList();
        options.add(new TrackOption("\u062f\u0627\u0646\u0644\u0648\u062f \u06af\u0631\u0648\u0647\u06cc", R.drawable.ic_download));
        if (track.isLiked()) {
            options.add(new TrackOption("\u062d\u0630\u0641 \u0627\u0632 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627", R.drawable.ic_like_fill));
        } else {
            options.add(new TrackOption("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627", R.drawable.ic_like));
        }
        options.add(new TrackOption("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a \u067e\u062e\u0634", R.drawable.ic_queue));
        options.add(new TrackOption("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a", R.drawable.ic_playlist_add));
        options.add(new TrackOption("\u0627\u0641\u0632\u0648\u062f\u0646 \u06af\u0631\u0648\u0647\u06cc \u0628\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a", R.drawable.ic_playlist_add));
        options.add(new TrackOption("\u0631\u0641\u062a\u0646 \u0628\u0647 \u062e\u0648\u0627\u0646\u0646\u062f\u0647", R.drawable.ic_artist));
        options.add(new TrackOption("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc", R.drawable.ic_share));
        return options;
    }

    /**
     * The date as an ISO 8601 UTC timestamp with milliseconds, such as "2024-01-31T08:05:09.042Z".
     */
    public static String toIsoTimestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * The typeface with the configuration's font-weight adjustment (Android 12 and later) applied, or
     * null where there is none to apply.
     */
    public static android.graphics.Typeface maybeCopyWithFontWeightAdjustment(android.content.res.Configuration configuration, android.graphics.Typeface typeface) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && configuration.fontWeightAdjustment != 0
                && configuration.fontWeightAdjustment != android.content.res.Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && typeface != null) {
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment,
                    android.graphics.fonts.FontStyle.FONT_WEIGHT_MIN), android.graphics.fonts.FontStyle.FONT_WEIGHT_MAX);
            return android.graphics.Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
