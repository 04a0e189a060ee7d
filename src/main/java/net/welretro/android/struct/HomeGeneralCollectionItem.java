/*
 * Wraps one list of GeneralCollection entries under general_collections; the getter returns null
 * when Gson finds no such key.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeGeneralCollectionItem {
    @SerializedName("general_collections")
    private ArrayList<GeneralCollection> generalCollections ;

    public ArrayList<GeneralCollection> getGeneralCollections() {
        return generalCollections;
    }


}
