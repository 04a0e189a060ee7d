package callbacks;

/**
 * The answer to a confirm dialog (CustomDialog, SaveChangeDialog, TrackNotificationDialog): the
 * positive button, the negative button, or the dialog closed without either.
 */
public interface Callback {
    void onPositive();

    void onNegative();

    void onDismiss();
}
