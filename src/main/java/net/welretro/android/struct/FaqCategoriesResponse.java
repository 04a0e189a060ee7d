/*
 * Gson envelope that maps "faq_categories" to a list of SupportCategory items; the getter returns
 * null when the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of FAQ categories.
 */
public final class FaqCategoriesResponse
{
    /** FAQ categories. */
    @SerializedName("faq_categories")
    private List<SupportCategory> faqCategories;

    public List<SupportCategory> getFaqCategories()
    {
        return faqCategories;
    } // getFaqCategories()

} // FaqCategoriesResponse
