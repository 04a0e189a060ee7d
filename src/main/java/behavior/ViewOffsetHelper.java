package behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Utility helper for moving a {@link View} around.
 *
 * <p>Offsets are absolute (similar to translationX/Y) rather than additive.
 */
public final class ViewOffsetHelper {

	public final View view;
	public int layoutTop;
	public int layoutLeft;
	public int offset;

	public ViewOffsetHelper(View view) {
		this.view = view;
	}

	public final void applyOffsets() {
		// Offsets are absolute: layoutTop 100, current top 110 and offset 30 pass 20.
		ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
		// There is never a horizontal offset; the view is returned to layoutLeft.
		ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - layoutLeft));
	}

	/**
	 * True only when the value changed and was reapplied.
	 */
	public final boolean setOffset(int offset) {
		if (this.offset != offset) {
			this.offset = offset;
			applyOffsets();
			return true;
		}
		return false;
	}

}
