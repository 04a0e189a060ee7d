/*
 * Span whose click and colour both come from one shared SpanStyler; the click handler is read from
 * the styler on each click, so it can change or be cleared after the span is attached.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.database.CategoryDao;
import app.text.SpanStyler;
import app.ui.adapter.BrilavioViewHolder;
import net.welretro.android.struct.Brilavio;

/**
 * Clickable text span on a brilavio. A click expands the post; drawing uses the brilavio colour
 * with no underline.
 */
public final class BrilavioSpan extends ClickableSpan {

    public final SpanStyler state;

    public BrilavioSpan(SpanStyler state) {
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        CategoryDao binder = (CategoryDao) state.clickHandler;
        // With no click handler set the click does nothing; otherwise the handler's styler writes
        // its text into the holder's date view before the brilavio is marked expanded.
        if (binder != null) {
            ((SpanStyler) binder.styler).applyText(((BrilavioViewHolder) binder.holder).dateView, (String) binder.text);
            ((Brilavio) binder.brilavio).setExpanded(true);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        SpanStyler state = this.state;

        // getClass() throws NullPointerException here if the styler is null, before the paint is
        // changed.
        state.getClass();
        textPaint.setUnderlineText(false);
        int brilavioColor = state.brilavioColor;
        textPaint.setColor(brilavioColor);
    }
}
