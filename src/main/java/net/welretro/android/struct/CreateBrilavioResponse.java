/*
 * Gson target carrying only the id returned by a create call; a missing id reads as 0.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CreateBrilavioResponse {
    @SerializedName("id")
    private int id;

    public CreateBrilavioResponse() {

    }

    public int getId() {
        return id;
    }


}
