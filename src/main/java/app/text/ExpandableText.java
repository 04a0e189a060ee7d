package app.text;

import android.widget.TextView;

/**
 * The caption styler of a brilavio row: its "see more" colour (startColor), its link colour
 * (endColor) and what a tap on "see more" runs (listener). Collapsing is done by CaptionRunnable.
 */
public class ExpandableText extends SpanStyler {
    public int startColor;
    public int endColor;
    public Object listener;

    /** Shows the whole caption. */
    public void apply(TextView textView, String text) {
        applyText(textView, text);
    }
}
