/*
 * One-method callback type for objects that can be told to reload their content.
 */
package app.ui;

public interface Refreshable {
    void refresh();
}
