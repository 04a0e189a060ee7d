package faq;

import net.welretro.android.struct.FaqCategory;

/**
 * Told which FAQ category the user picked, from a category row or the categories sheet.
 */
public interface FaqCategoryListener extends app.faq.FaqCallback {
    void onFaqCategorySelected(FaqCategory category);
}
