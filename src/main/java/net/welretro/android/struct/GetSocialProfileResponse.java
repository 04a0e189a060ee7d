package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * Four profile lists share one response, and nothing here initialises them. Any list may be null,
 * and end is false unless it is set.
 */
public class GetSocialProfileResponse {

    @b_2("end")
    private boolean end;

    @b_2("followers")
    private ArrayList<SocialProfile> followers;

    @b_2("followings")
    private ArrayList<SocialProfile> followings;

    @b_2("user_collection_followers")
    private ArrayList<SocialProfile> userCollectionFollowers;

    @b_2("follow_requests")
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
