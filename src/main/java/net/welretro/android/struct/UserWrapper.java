/*
 * Gson wrapper exposing the UserProfile under the user key, null when absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class UserWrapper {
    @SerializedName("user")
    private UserProfile user;

    public final UserProfile getUser() {
        return this.user;
    }
}
