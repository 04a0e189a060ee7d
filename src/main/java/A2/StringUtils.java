package A2;

/**
 * String building shared by the app. The package name is the one the shrinker gave it.
 */
public final class StringUtils {
    private StringUtils() {}

    /**
     * Appends first and then second to builder and returns the whole text.
     */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
