/*
 * Callback contract receiving either a text value or an integer index.
 */
package app.ui;

public interface ValueListener {
    void onText(String text);

    void onIndex(int index);
}
