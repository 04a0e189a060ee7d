package app.models;

/**
 * What an info dialog shows: an icon (0 for none), a title, a message and the text of its one
 * button.
 */
public final class DialogContent {
    public int iconRes;
    public String title;
    public String message;
    public String buttonText;
}
