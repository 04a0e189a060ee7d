/*
 * Lets the lyrics sync loop enable or disable the previous and next controls.
 */
package lyrics;

public interface LyricsControls {
    void setPreviousEnabled(Boolean enable);
    void setNextEnabled(Boolean enable);
}
