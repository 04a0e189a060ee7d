/*
 * Gson wrapper for the faq_categories list of FaqCategory. The list is null when the key is
 * absent.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetFaqsResponse {
    @SerializedName("faq_categories")
    private List<FaqCategory> faqCategories;

    public List<FaqCategory> getFaqCategories() {
        return faqCategories;
    }
}
