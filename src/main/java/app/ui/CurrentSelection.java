/*
 * Lazily created singleton holding the FAQ catalog and the ids of the chosen category and item,
 * with lookups that resolve those ids against the catalog.
 */
package app.ui;

import net.welretro.android.struct.FaqCategoriesResponse;
import net.welretro.android.struct.FaqItem;
import net.welretro.android.struct.SupportCategory;

public final class CurrentSelection {
    public static CurrentSelection instance;
    public FaqCategoriesResponse catalog;
    public int selectedCategoryId;
    public int selectedItemId;
    public SupportCategory cachedCategory;
    public FaqItem cachedItem;
    public boolean hasLoaded = false;
    /** The selection a screen has made: who asked for it, what, from where, and its place in a list. */
    public static Object callback;
    public Object item;
    public String source;
    public Object owner;
    public int position;
    public int count;
    public boolean active;

    public static CurrentSelection getInstance() {
        if (instance == null) {
            instance = new CurrentSelection();
        }
        return instance;
    }

    /**
     * An id of 0 means nothing is selected; otherwise catalog must already be set. cachedCategory
     * is not consulted here.
     */
    public final SupportCategory findSelectedCategory() {
        if (selectedCategoryId == 0) return null;
        for (SupportCategory b : catalog.getFaqCategories()) {
            if (b.getId() == selectedCategoryId) return b;
        }
        return null;
    }

    /**
     * cachedItem wins over the id; otherwise every category's FAQs are scanned and the first item
     * with selectedItemId is returned.
     */
    public final FaqItem findSelectedItem() {
        if (cachedItem != null) return cachedItem;
        if (selectedItemId == 0) return null;
        for (SupportCategory b : catalog.getFaqCategories()) {
            for (FaqItem item : b.getFaqs()) {
                if (selectedItemId == item.getId()) return item;
            }
        }
        return null;
    }
}
