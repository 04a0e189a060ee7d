package app.images;

/**
 * The reel like buttons' count helper: the shown likes count moved by one as a like is given or
 * taken back.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * One more (plus) or one less than count; never below zero. A count that is not a plain
     * number (empty, or already shortened for display) is given back unchanged.
     */
    public static String updateCount(String count, boolean plus) {
        if (count == null || count.trim().isEmpty()) {
            return plus ? "1" : "0";
        }
        try {
            long value = Long.parseLong(count.trim()) + (plus ? 1 : -1);
            return String.valueOf(Math.max(0, value));
        } catch (NumberFormatException e) {
            return count;
        }
    }
}
