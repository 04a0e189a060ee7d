/*
 * Callback that ConfirmDialog runs when its confirm button is clicked, before the dialog
 * dismisses.
 */
package app.dialog2;

public interface ConfirmListener {
    void onConfirm();
}
