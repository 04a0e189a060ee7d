/*
 * Gson model holding a token string, a UserProfile and a verified flag; only token and user have
 * getters.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class LoginResponse {
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private UserProfile user;
    @SerializedName("verified")
    private boolean verified;

    public final String getToken() {
        return this.token;
    }

    public final UserProfile getUser() {
        return this.user;
    }
}
