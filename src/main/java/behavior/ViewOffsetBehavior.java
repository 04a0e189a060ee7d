/*
 * Lets layoutChild place the child first, then records that position in a ViewOffsetHelper created
 * on the first layout and reapplies the helper's stored offset, so the offset survives each
 * relayout. A pendingOffset set before layout is applied once and then cleared to 0.
 */
package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper viewOffsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // The fresh layout position is stored before applyOffsets, because applyOffsets measures
        // its shift from these values.
        viewOffsetHelper.layoutTop = viewOffsetHelper.view.getTop();
        viewOffsetHelper.layoutLeft = viewOffsetHelper.view.getLeft();
        viewOffsetHelper.applyOffsets();
        if (pendingOffset != 0) {
            viewOffsetHelper.setOffset(pendingOffset);
            pendingOffset = 0;
        }

        return true;
    }

    public final int getOffset() {
        // Reads 0 until the first layout has created the helper.
        return viewOffsetHelper != null ? viewOffsetHelper.offset : 0;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
