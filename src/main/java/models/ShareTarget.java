package models;

/**
 * One app the share sheet offers: its icon, its label and the package the share intent is sent
 * to. A blank package leaves the system chooser open to every app.
 */
public final class ShareTarget {
    public final int icon;
    public final String title;
    public final String packageName;

    public ShareTarget(int icon, String title, String packageName) {
        this.icon = icon;
        this.title = title;
        this.packageName = packageName;
    }
}
