package app.ui;

import net.welretro.android.struct.Faq;
import net.welretro.android.struct.FaqCategory;
import net.welretro.android.struct.GetFaqsResponse;

/**
 * Process-wide state of the support screens: the FAQ catalog last loaded, the category and FAQ
 * the user picked, and a FAQ handed over by a push or link action (shouldOpen).
 */
public final class FaqRepository {
    public static FaqRepository instance;
    public GetFaqsResponse data;
    public int selectedCategoryId;
    public int selectedFaqId;
    public FaqCategory faqCategory;
    public Faq faq;
    public boolean shouldOpen;

    public static FaqRepository getInstance() {
        if (instance == null) {
            instance = new FaqRepository();
        }
        return instance;
    }

    /**
     * The catalog's category whose id is selectedCategoryId; null while nothing is selected or no
     * catalog is loaded.
     */
    public final FaqCategory getSelectedCategory() {
        if (selectedCategoryId == 0 || data == null || data.getFaqCategories() == null) {
            return null;
        }
        for (FaqCategory category : data.getFaqCategories()) {
            if (category.getId() == selectedCategoryId) {
                return category;
            }
        }
        return null;
    }

    /**
     * A handed-over FAQ wins; otherwise the FAQ of the selected category whose id is selectedFaqId
     * (questions are picked inside that category, as FaqDetailDialog reads them), so a question
     * picked under another category earlier doesn't come back.
     */
    public final Faq getCurrentFaq() {
        if (faq != null) {
            return faq;
        }
        FaqCategory category = getSelectedCategory();
        if (selectedFaqId == 0 || category == null || category.getFaqs() == null) {
            return null;
        }
        for (Faq item : category.getFaqs()) {
            if (item.getId() == selectedFaqId) {
                return item;
            }
        }
        return null;
    }
}
