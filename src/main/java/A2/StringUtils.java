package A2;

import java.util.Iterator;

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

    /**
     * The parts one after another, each as String.valueOf gives it.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * For a collection that must be empty at this point: takes the element that is there and
     * returns the error to throw for it.
     */
    public static IllegalStateException failOnNext(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
