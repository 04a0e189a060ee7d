package net.welretro.android.struct;

import java.util.List;

import json.JsonField;

/**
 * The top-level FAQ reply. Each category holds its own questions.
 */
public class GetFaqsResponse {
    @JsonField("faq_categories")
    private List<FaqCategory> faqCategories;

    public List<FaqCategory> getFaqCategories() {
        return faqCategories;
    }
}
