/*
 * Reports the captured CollectionCategory to the host adapter's listener when a category row is
 * tapped.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.CollectionCategory;

public final class CollectionCategoryClickListener2 implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final CollectionCategory category;

    public CollectionCategoryClickListener2(MultiTypeAdapter multiTypeAdapter, CollectionCategory category) {
        this.host = multiTypeAdapter;
        this.category = category;
    }

    /**
     * host.listener must be a CategorySelectListener; any other type throws ClassCastException on
     * tap.
     */
    @Override
    public void onClick(View view) {
        ((CategorySelectListener) host.listener).onCategorySelected(this.category);
    }
}
