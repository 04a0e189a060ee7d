/*
 * Implements CollectionCategoryAdapter.CategoryListener for a HomeSectionAdapter and only holds
 * that adapter.
 */
package app.ui.adapters;

public final class OwnerCallback
        implements CollectionCategoryAdapter.CategoryListener {
    public final HomeSectionAdapter owner;

    public OwnerCallback(HomeSectionAdapter owner) {
        this.owner = owner;
    }
}
