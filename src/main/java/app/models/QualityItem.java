package app.models;

/**
 * One quality row of the quality sheet (96, 160 or 320), from the server's limitation for it:
 * locked when the limitation is on, premium when the quality needs a plan (picking it opens the
 * plans). selected marks the user's current quality.
 */
public final class QualityItem {
    public final boolean locked;
    public final String value;
    public final int iconRes;
    public final boolean premium;
    public boolean selected;

    public QualityItem(boolean locked, String value, int iconRes, boolean premium) {
        this.locked = locked;
        this.value = value;
        this.iconRes = iconRes;
        this.premium = premium;
    }
}
