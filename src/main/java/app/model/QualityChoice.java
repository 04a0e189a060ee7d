package app.model;

/**
 * One row of the quality picker: the bitrate (quality, also its id as the server takes it), its
 * icon, and the flags the limitation entry gives it. A premium or disabled row shows the premium
 * icons and opens the plans instead of saving (useDialog). selected is set on every bind from the
 * saved quality.
 */
public final class QualityChoice {
    public final boolean premium;
    public final String quality;
    public final String id;
    public final int iconRes;
    public final boolean disabled;
    public final boolean useDialog;
    public boolean selected;

    public QualityChoice(boolean premium, String quality, int iconRes, boolean enabled) {
        this.premium = premium;
        this.quality = quality;
        this.id = quality;
        this.iconRes = iconRes;
        this.disabled = !enabled;
        this.useDialog = premium || !enabled;
    }
}
