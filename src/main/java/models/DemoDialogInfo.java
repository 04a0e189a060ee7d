package models;

/**
 * What dialogs.ConfirmationDialog shows: the title, the question, the confirm and cancel button
 * texts (a blank text hides its button), an icon (0 for none) and whether it can be cancelled.
 */
public final class DemoDialogInfo {
    public final String title;
    public final String description;
    public final String positiveText;
    public final String negativeText;
    public final int iconRes;
    public final boolean cancelable;

    public DemoDialogInfo(String title, String description, String positiveText, String negativeText, int iconRes, boolean cancelable) {
        this.title = title;
        this.description = description;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.iconRes = iconRes;
        this.cancelable = cancelable;
    }
}
