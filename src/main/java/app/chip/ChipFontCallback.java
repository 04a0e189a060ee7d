/*
 * Font retrieval callback with two modes set by kind. For kind 0 the target is a Chip, which is
 * re-laid out once a font arrives, and a failure is ignored. For other kinds the target is a
 * FontRequest, which is marked failed before its callback, if one is still held, is told.
 */
package app.chip;

import app.common.ImageLoader;
import app.text.FontRequest;
import app.text.FontResultCallback;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class ChipFontCallback extends ImageLoader {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (kind) {
            case 0:
                break;
            default:
                // The flag is set before notifying; when callbackRef yields null, only the flag
                // changes.
                FontRequest fontRequest = (FontRequest) target;
                fontRequest.failed = true;
                FontResultCallback fontResultCallback = (FontResultCallback) fontRequest.callbackRef.get();
                if (fontResultCallback != null) {
                    fontResultCallback.onFailed();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (kind) {
            case 0:
                // Setting the text again makes the chip measure it with the new font.
                Chip chip = (Chip) target;
                ChipContentDrawable drawable = chip.l;
                // Uses the drawable's own text when it shows text, and otherwise the chip's
                // current text.
                chip.setText(drawable.showsText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                if (!synchronous) {
                    FontRequest fontRequest = (FontRequest) target;
                    fontRequest.failed = true;
                    FontResultCallback fontResultCallback = (FontResultCallback) fontRequest.callbackRef.get();
                    if (fontResultCallback != null) {
                        fontResultCallback.onFailed();
                    }
                }
                break;
        }
    }

    private void onStateChanged(int state) {}
}
