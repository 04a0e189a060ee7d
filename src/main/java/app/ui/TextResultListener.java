/*
 * Single callback that receives a submitted text string.
 */
package app.ui;

public interface TextResultListener {

    void onTextSubmitted(String text);
}
