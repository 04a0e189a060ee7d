/*
 * Gson fills a list of Collection items under the key "collections" (not "data" as in
 * CollectionData) and an "end" flag. The setters let callers replace either after parsing, and the
 * class is not Parcelable.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CollectionListResponse {


    @SerializedName("collections")
    private ArrayList<Collection> collections;

    @SerializedName("end")
    private boolean end;


    public ArrayList<Collection> getCollections() {
        return collections;
    }

    public boolean isEnd() {
        return end;
    }

    public void setCollections(ArrayList<Collection> collections) {
        this.collections = collections;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
