package D;

/**
 * The app's own per-thread scratch value for drawable lookups (the shrinker put it in package D).
 */
public final class p_2 {
    public static final ThreadLocal a = new ThreadLocal();

    private p_2() {
    }
}
