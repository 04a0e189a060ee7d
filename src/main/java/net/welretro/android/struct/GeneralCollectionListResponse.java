/*
 * Gson wrapper for one page of GeneralCollection items plus an end flag. The setters let callers
 * replace either value after parsing.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GeneralCollectionListResponse {
    /**
     * Stays false when the JSON omits it.
     */
    @SerializedName("end")
    private boolean end;
    @SerializedName("general_collections")
    private ArrayList<GeneralCollection> generalCollections;

    public ArrayList<GeneralCollection> getGeneralCollections() {
        return generalCollections;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setGeneralCollections(ArrayList<GeneralCollection> generalCollections) {
        this.generalCollections = generalCollections;
    }
}
