package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.text.ExpandableText;
import net.welretro.android.R;

/**
 * Posted on a caption view after its row is bound: collapses a long caption to its first lines
 * and ends it with a "see more" span whose tap runs the styler's listener.
 */
public final class CaptionRunnable implements Runnable {
    /** Lines a collapsed caption keeps. */
    private static final int COLLAPSED_LINES = 2;

    public final ExpandableText styler;
    public final TextView textView;
    public final String text;
    public final int kind;

    public CaptionRunnable(ExpandableText styler, TextView textView, String text, int kind) {
        this.styler = styler;
        this.textView = textView;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        styler.brilavioColor = styler.startColor;
        styler.accentColor = styler.endColor;
        styler.clickHandler = styler.listener;
        if (textView.getLayout() == null || textView.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        int end = textView.getLayout().getLineEnd(COLLAPSED_LINES - 1);
        String more = textView.getContext().getString(R.string.see_more);
        int cut = Math.max(0, Math.min(text.length(), end - more.length() - 4));
        SpannableStringBuilder collapsed = new SpannableStringBuilder(text.substring(0, cut).trim());
        collapsed.append("... ");
        int start = collapsed.length();
        collapsed.append(more);
        collapsed.setSpan(new BrilavioSpan(styler), start, collapsed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(collapsed);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
