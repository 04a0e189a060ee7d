/*
 * Holds one upkeep URL read from JSON, plus a local rowId.
 */
package net.welretro.android.struct.entities;

import com.google.gson.annotations.SerializedName;

public class Upkeep {
    @SerializedName("upkeep_url")
    private String upkeepUrl;

    /**
     * Gson fills upkeepUrl after construction.
     */
    public Upkeep() {
    }
//Private variables
    private int rowId;

//Public methods

    public int getRowId() {
        return this.rowId;
    }
    public String getUpkeepUrl() {
        return this.upkeepUrl;
    }
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
    public void setUpkeepUrl(String upkeepUrl) {
        this.upkeepUrl = upkeepUrl;
    }
}
