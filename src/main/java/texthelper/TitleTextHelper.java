package texthelper;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies a loaded typeface to a title and lays it out again.
 */
public class TitleTextHelper {
    public final TextView view;
    public Typeface typeface;

    public TitleTextHelper(TextView view) {
        this.view = view;
    }

    /**
     * Returns whether the typeface changed.
     */
    public boolean applyTypefaceIfChanged(Typeface newTypeface) {
        if (newTypeface == null || newTypeface.equals(typeface)) {
            return false;
        }
        typeface = newTypeface;
        return true;
    }

    public void recalculate(boolean force) {
        if (view == null) {
            return;
        }
        if (force || view.getTypeface() != typeface) {
            view.setTypeface(typeface);
        }
        view.requestLayout();
    }
}
