package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Result of verifyCode and verifyGoogleSignIn: the session token and the signed-in user.
 */
public class VerifyCodeResponse {
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
