package app.model;

/**
 * One row of the quality picker (96, 160 or 320): the bitrate (quality, also its id as the server
 * takes it), its icon, premium when the quality needs a plan, disabled when its limitation is on.
 * A premium or disabled row opens the plans instead of saving (useDialog). selected is set on
 * every bind from the saved quality.
 */
public final class QualityChoice {
    public final boolean premium;
    public final String quality;
    public final String id;
    public final int iconRes;
    public final boolean disabled;
    public boolean useDialog;
    public boolean selected;

    public QualityChoice(boolean premium, String quality, int iconRes, boolean disabled) {
        this.premium = premium;
        this.quality = quality;
        this.id = quality;
        this.iconRes = iconRes;
        this.disabled = disabled;
        this.useDialog = premium || disabled;
    }
}
