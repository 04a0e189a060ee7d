/*
 * Single no-argument action; CallbackClickListener runs onAction on every click it receives.
 */
package app.callbacks;

public interface ActionCallback {
    void onAction();
}
