package text;

/**
 * Path building for the file manager.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** A builder that starts with first followed by second, for more parts to be appended. */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The same builder under the name AppUtils' download path calls. */
    public static StringBuilder create(String first, String second) {
        return newBuilder(first, second);
    }
}
