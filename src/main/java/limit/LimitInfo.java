package limit;

/**
 * What a limit dialog shows: its icon, an optional line about what is left (empty hides it), and
 * the limit's description.
 */
public final class LimitInfo {
    public final int iconResId;
    public final String remainingText;
    public final String description;

    public LimitInfo(int iconResId, String remainingText, String description) {
        this.iconResId = iconResId;
        this.remainingText = remainingText;
        this.description = description;
    }
}
