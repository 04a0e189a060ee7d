package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Login response: token, user profile and merge-dialog data.
 */
public final class LoginResult
{
    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private UserProfile user;

    /**
     * Defaults to false when "updated" is missing from the response.
     */
    @SerializedName("updated")
    private boolean updated;

    @SerializedName("need_merge_dialog")
    private boolean needMergeDialog;

    /** Content of the merge dialog. */
    @SerializedName("merge_dialog")
    private TitleDescription mergeDialog;


    /**
     * Null when the response carries no "merge_dialog" object.
     */
    public TitleDescription getMergeDialog()
    {
        return mergeDialog;
    } // getMergeDialog()


    /**
     * Null if the login response omits "token".
     */
    public String getToken()
    {
        return token;
    } // getToken()


    public UserProfile getUser()
    {
        return user;
    } // getUser()


    public boolean isUpdated()
    {
        return updated;
    } // isUpdated()

} // LoginResult
