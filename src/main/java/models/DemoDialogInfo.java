package models;

/**
 * What a ConfirmationDialog shows: its title and description, the texts of its negative and
 * positive buttons (an empty text hides that button), an icon (0 for none) and whether a tap
 * outside or back closes it.
 */
public final class DemoDialogInfo {
    public final String title;
    public final String description;
    public final String negativeText;
    public final String positiveText;
    public final int iconRes;
    public final boolean cancelable;

    public DemoDialogInfo(String title, String description, String negativeText, String positiveText,
                          int iconRes, boolean cancelable) {
        this.title = title;
        this.description = description;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.iconRes = iconRes;
        this.cancelable = cancelable;
    }
}
