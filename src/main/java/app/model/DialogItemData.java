package app.model;

/**
 * What a limit or notice dialog shows: its icon, its message and a detail line (an empty detail
 * hides that line in TrackDialog).
 */
public final class DialogItemData {
    public final int iconRes;
    public final String subtitle;
    public final String detail;

    public DialogItemData(int iconRes, String subtitle, String detail) {
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
