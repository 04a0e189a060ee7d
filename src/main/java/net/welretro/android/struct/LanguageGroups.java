package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Content grouping by language, plus collection sections.
 */
public final class LanguageGroups
{
    /** Persian-language content categories. */
    @SerializedName("persian")
    private ArrayList<CategoryItem> persian;

    /** Foreign-language content categories. */
    @SerializedName("foreign")
    private ArrayList<CategoryItem> foreign;

    /** Collection sections. */
    @SerializedName("collection_sections")
    private ArrayList<CollectionSection> collectionSections;

    /** Optional special category. */
    @SerializedName("special")
    private CategoryItem special;

    /** Foreign-language categories. */
    public ArrayList<CategoryItem> getForeign()
    {
        // Null, not empty, when "foreign" is absent from the JSON.
        return foreign;
    }

    /** Persian-language categories. */
    public ArrayList<CategoryItem> getPersian()
    {
        return persian;
    }

    /** Collection sections. */
    public ArrayList<CollectionSection> getCollectionSections()
    {
        // Null when "collection_sections" is absent.
        return collectionSections;
    }

    /** Optional special category. */
    public CategoryItem getSpecial()
    {
        // Null unless the JSON provides "special".
        return special;
    }

} // LanguageGroups
