package app.typeface;

import android.graphics.Typeface;

/** A text view part that takes a loaded font and is redrawn when its typeface changes. */
public interface TypefaceHolder {
    /** Takes the typeface; true when it differs from the one held. */
    boolean isTypefaceChanged(Typeface typeface);

    void setUpdateRequired(boolean updateRequired);
}
