package textappearance;

import android.graphics.Typeface;

/** Interface for callbacks invoked when typeface is being loaded. */
public interface TypefaceCallback {
  /**
   * Called when the font is ready for use.
   *
   * @param typeface The font which has been loaded.
   */
  void applyTypeface(Typeface typeface);
}
