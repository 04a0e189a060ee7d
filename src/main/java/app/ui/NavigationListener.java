/*
 * Pair of callbacks, one for an open event and one for a close event.
 */
package app.ui;

public interface NavigationListener {
    void onOpen();

    void onClose();
}
