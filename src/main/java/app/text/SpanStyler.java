package app.text;

import android.widget.TextView;

/**
 * How a post's caption is styled: the colour of its "see more" span (BrilavioSpan), the colour of
 * its link spans (TextLinkSpan), and what a tap on "see more" hands the full text to (clickHandler).
 */
public class SpanStyler {
    public int brilavioColor;
    public int accentColor;
    public Object clickHandler;

    /** Shows the whole caption, so the collapsed form with its "see more" span is gone. */
    public void applyText(TextView textView, String text) {
        textView.setText(text);
    }
}
