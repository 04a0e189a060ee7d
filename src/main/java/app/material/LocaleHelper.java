package app.material;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Builds the locale list handed to an input field as its keyboard hint (LocaleList exists from
 * API 24 on).
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** Called before createLocaleList; LocaleList needs API 24. */
    public static void checkAvailable() {
        if (android.os.Build.VERSION.SDK_INT < 24) {
            throw new IllegalStateException("LocaleList needs API 24");
        }
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
