package app.helpers;

import androidx.recyclerview.widget.ItemTouchHelper;

import recycler.DragCallback;

/**
 * The queue list's touch helper: rows are dragged by a long press and reordered through the
 * given callback while the helper is attached to the list.
 */
public final class DragHelper extends ItemTouchHelper {

    public DragHelper(DragCallback callback) {
        super(callback);
    }
}
