/*
 * Callback pair that ConfigurableDialog calls from its confirm and cancel buttons.
 */
package app.dialog2;

public interface DialogActionListener {
    void onCancel();
    void onConfirm();
}
