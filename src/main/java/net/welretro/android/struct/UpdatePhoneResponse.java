/*
 * Gson model of the reply to a phone-number update: whether the update happened, a token, the
 * resulting User, and an optional merge dialog with a flag saying whether to show it. Nothing can
 * be set after parsing, and absent objects stay null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class UpdatePhoneResponse {
    @SerializedName("updated")
    private boolean updated;
    @SerializedName("token")
    private String token;
    @SerializedName("need_merge_dialog")
    private boolean needMergeDialog;
    @SerializedName("merge_dialog")
    private MergeDialog mergeDialog;
    @SerializedName("user")
    private User user;


    public MergeDialog getMergeDialog() {
        return mergeDialog;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public boolean isNeedMergeDialog() {
        return needMergeDialog;
    }

    public boolean isUpdated() {
        return updated;
    }
}
