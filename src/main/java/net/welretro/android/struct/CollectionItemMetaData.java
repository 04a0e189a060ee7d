/*
 * Holds one type string that Gson reads from the JSON key "type"; it has only a getter.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CollectionItemMetaData {
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
}
