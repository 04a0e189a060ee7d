/*
 * Holds only the JSON "type" string as read by Gson.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class TypeHolder {

    @SerializedName("type")
    private String type;

} // TypeHolder
