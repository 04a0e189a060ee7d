package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the calls that change the user (register, avatar, names, qualities): the updated user.
 */
public class UserResponse {
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
