package app.models;

/**
 * What TrackOptionsDialog shows for a sort that the user's plan doesn't include: an icon, a title,
 * a subtitle and the label of its action.
 */
public final class SortOption {
    public int iconRes;
    public String title;
    public String subtitle;
    public String action;
}
