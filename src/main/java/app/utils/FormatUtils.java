package app.utils;

import java.util.Locale;

/** Text forms of playback positions. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** A position in milliseconds as whole minutes and seconds, e.g. 125000 gives "02:05". */
    public static String formatSeconds(int positionMs) {
        int totalSeconds = Math.max(0, positionMs) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
