package net.welretro.android.struct;

import n9.b_2;

/**
 * needMergeDialog and mergeDialog are separate fields, so isNeedMergeDialog can be true while
 * getMergeDialog returns null. Check both before use.
 */
public class UpdatePhoneResponse {
    @b_2("updated")
    private boolean updated;
    @b_2("token")
    private String token;
    @b_2("need_merge_dialog")
    private boolean needMergeDialog;
    @b_2("merge_dialog")
    private MergeDialog mergeDialog;
    @b_2("user")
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
