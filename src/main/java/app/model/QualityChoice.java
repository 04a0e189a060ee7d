package app.model;

/**
 * One row of the quality dialog (96, 160 or 320): premium when the quality needs a plan, disabled
 * when its limitation is on; selected marks the quality in use. id is the same bitrate as quality,
 * as the row's click handler reads it.
 */
public final class QualityChoice {
    public final boolean premium;
    public final String quality;
    public final String id;
    public final int iconRes;
    public final boolean disabled;
    public boolean selected;
    /** Set for a row that opens the download-or-stream quality picker instead of applying itself. */
    public boolean useDialog;

    public QualityChoice(boolean premium, String quality, int iconRes, boolean disabled) {
        this.premium = premium;
        this.quality = quality;
        this.id = quality;
        this.iconRes = iconRes;
        this.disabled = disabled;
    }
}
