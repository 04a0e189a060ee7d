package app.faq;

import net.welretro.android.struct.FaqCategory;

/**
 * Where a FAQ category list reports the category tapped.
 */
public interface FaqCallback {
    void onFaqCategorySelected(FaqCategory category);
}
