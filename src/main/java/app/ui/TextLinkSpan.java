/*
 * Clickable span tied to a TextView and a url; a click posts a DeferredAction built from them with
 * 1, and the text is drawn in the styler's accent colour without underline.
 */
package app.ui;

import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.deferred.DeferredAction;
import app.text.SpanStyler;

public final class TextLinkSpan extends ClickableSpan {
    public final TextView textView;
    public final String url;
    public final SpanStyler state;

    public TextLinkSpan(SpanStyler state, TextView obj, String str) {
        this.state = state;
        this.textView = obj;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        // A Handler made with no looper uses the current thread's, so the action runs after this
        // click dispatch has returned.
        new Handler().post(new DeferredAction(this, textView, url, 1));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        SpanStyler holder = state;

        holder.getClass();
        textPaint.setUnderlineText(false);
        int accentColor = holder.accentColor;
        textPaint.setColor(accentColor);
    }
}
