package app.models;

/**
 * What a confirm dialog shows: title, message, the two button texts, the icon, whether a tap
 * outside closes it, and optional button backgrounds and text colours (0 keeps the layout's own).
 */
public final class ConfirmDialogConfig {
    public final String title;
    public final String message;
    public String subtitle;
    public final String positiveText;
    public final String negativeText;
    public final int iconRes;
    public final boolean cancelable;
    public int positiveBackgroundRes;
    public int negativeBackgroundRes;
    public int positiveTextColorRes;
    public int negativeTextColorRes;

    public ConfirmDialogConfig(String title, String message, String positiveText, String negativeText, int iconRes, boolean cancelable) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.iconRes = iconRes;
        this.cancelable = cancelable;
    }

    /**
     * A single-action dialog with a styled action button: the subtitle carries the warning text.
     */
    public ConfirmDialogConfig(String title, String message, String subtitle, String positiveText, int positiveBackgroundRes, int iconRes, int positiveTextColorRes) {
        this(title, message, positiveText, null, iconRes, true);
        this.subtitle = subtitle;
        this.positiveBackgroundRes = positiveBackgroundRes;
        this.positiveTextColorRes = positiveTextColorRes;
    }
}
