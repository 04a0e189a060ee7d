/*
 * One page of categories from a JSON response: the items under "data" and the "end" flag, which
 * stays false when the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CategoriesResponse
{
    @SerializedName("data")
    private ArrayList<CategoryItem> data;
    @SerializedName("end")
    private boolean end;

    public final ArrayList<CategoryItem> getData() {
        return this.data;
    }

    public final boolean isEnd() {
        return this.end;
    }
}
