package app.ui.lists;

import android.view.View;

import java.util.ArrayList;

import app.fragments.ContentFragment;

/**
 * Captures a row position at bind time and hands it to a ContentFragment together with the
 * adapter's items.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter3 owner;
    public final int position;

    public PositionClickListener(MultiTypeAdapter3 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This assumes owner.extra is a SectionListeners whose host kind is a ContentFragment,
        // and that items is an ArrayList. Otherwise a cast throws.
        SectionListeners sectionListeners = (SectionListeners) owner.extra;
        ContentFragment contentFragment = (ContentFragment) sectionListeners.host.kind;
        ArrayList<?> list = (ArrayList<?>) owner.items;
        // position is the index the row had when the listener was created.
        contentFragment.onItemClick(position, list);
    }
}
