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
}
