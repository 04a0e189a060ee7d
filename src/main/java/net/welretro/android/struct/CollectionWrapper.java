/*
 * Wraps one category parsed from the JSON key collection_category. It is null when that key is
 * absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class CollectionWrapper
{
	@SerializedName("collection_category")
	private CategoryItem collectionCategory;

	public CategoryItem getCollectionCategory()
	{
		return collectionCategory;
	}
}
