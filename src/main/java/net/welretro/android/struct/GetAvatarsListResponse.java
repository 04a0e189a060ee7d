package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Avatar;

/**
 * Result of getAvatars: the avatars a user may pick.
 */
public class GetAvatarsListResponse {
    @SerializedName("avatars")
    private ArrayList<Avatar> avatars;

    public ArrayList<Avatar> getAvatars() {
        return avatars;
    }
}
