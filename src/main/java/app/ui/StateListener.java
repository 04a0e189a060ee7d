/*
 * Callback pair with no arguments and no results: one for an empty state, one for an action.
 */
package app.ui;

public interface StateListener {
    void isEmpty();

    void onAction();
}
