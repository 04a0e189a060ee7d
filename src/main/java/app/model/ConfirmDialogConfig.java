package app.model;

/**
 * What a confirm dialog shows: title, subtitle, the two button texts, an icon (0 for none) and
 * whether it can be cancelled. The button backgrounds and text colours stay 0, the layout's own,
 * unless set.
 */
public final class ConfirmDialogConfig {
    public final String title;
    public final String subtitle;
    public final String confirmText;
    public final String cancelText;
    public final int iconRes;
    public final boolean cancelable;
    public int confirmBackground;
    public int cancelBackground;
    public int confirmColor;
    public int cancelColor;

    public ConfirmDialogConfig(String title, String subtitle, String confirmText, String cancelText, int iconRes, boolean cancelable) {
        this.title = title;
        this.subtitle = subtitle;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.iconRes = iconRes;
        this.cancelable = cancelable;
    }

    /**
     * A warning with a coloured confirm button: the message is the subtitle, a null cancel text
     * leaves only the confirm button, and the dialog can be cancelled.
     */
    public ConfirmDialogConfig(String title, String cancelText, String subtitle, String confirmText, int confirmBackground, int iconRes, int confirmColor) {
        this(title, subtitle, confirmText, cancelText, iconRes, true);
        this.confirmBackground = confirmBackground;
        this.confirmColor = confirmColor;
    }
}
