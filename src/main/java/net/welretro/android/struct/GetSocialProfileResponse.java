/*
 * Gson target for one response with up to four SocialProfile lists and an end flag. Any list whose
 * key the response lacks stays null, so callers need to check each list before using it.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetSocialProfileResponse {

    /**
     * There is no setter, so only Gson sets this paging flag, and it stays false when the key is
     * missing.
     */
    @SerializedName("end")
    private boolean end;

    @SerializedName("followers")
    private ArrayList<SocialProfile> followers;

    @SerializedName("followings")
    private ArrayList<SocialProfile> followings;

    @SerializedName("user_collection_followers")
    private ArrayList<SocialProfile> userCollectionFollowers;

    @SerializedName("follow_requests")
    private ArrayList<SocialProfile> followRequests;

    public boolean isEnd() {
        return end;
    }

    public ArrayList<SocialProfile> getFollowers() {
        return followers;
    }

    public ArrayList<SocialProfile> getFollowings() {
        return followings;
    }

    public ArrayList<SocialProfile> getUserCollectionFollowers() {
        return userCollectionFollowers;
    }

    public ArrayList<SocialProfile> getFollowRequests() {
        return followRequests;
    }
}
