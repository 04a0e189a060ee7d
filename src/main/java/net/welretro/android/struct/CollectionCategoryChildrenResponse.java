/*
 * Gson fills a list of CollectionCategory children from "data" and an "end" flag. Unlike
 * CategoryChildrenResponse this class is not Parcelable, and its setters let callers replace the
 * list or the flag after parsing.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CollectionCategoryChildrenResponse {

    @SerializedName("data")
    private ArrayList<CollectionCategory> children;

    @SerializedName("end")
    private boolean end;



    public ArrayList<CollectionCategory> getChildren() {
        return children;
    }

    public boolean isEnd() {
        return end;
    }

    public void setChildren(ArrayList<CollectionCategory> children) {
        this.children = children;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
