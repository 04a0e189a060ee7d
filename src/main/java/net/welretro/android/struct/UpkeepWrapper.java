/*
 * Wraps the dialog content found under a JSON response's upkeep key.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class UpkeepWrapper {

    @SerializedName("upkeep")
    private DialogInfo upkeep;

    public DialogInfo getUpkeep() {
        return upkeep;
    }

}
