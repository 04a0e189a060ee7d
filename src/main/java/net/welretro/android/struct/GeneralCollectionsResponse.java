/*
 * One page of general collections parsed by Gson: the list under "general_collections" plus the
 * "end" flag, which stays false when the key is missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class GeneralCollectionsResponse
{
    @SerializedName("general_collections")
    private ArrayList<Collection2> generalCollections;
    @SerializedName("end")
    private boolean end;

    public final ArrayList<Collection2> getGeneralCollections() {
        return this.generalCollections;
    }

    public final boolean isEnd() {
        return this.end;
    }
}
