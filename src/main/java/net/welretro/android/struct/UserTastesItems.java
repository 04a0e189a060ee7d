package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * Neither Parcelable nor Serializable, unlike the other classes here.
 */
public class UserTastesItems {
    @b_2("title")
    private String title;

    @b_2("user_tastes")
    ArrayList<UserActivity> userActivities;

    public String getTitle(){
        return title;
    }
    /**
     * Returns the stored list itself, which stays null until assigned.
     */
    public ArrayList<UserActivity> getUserTastes(){
        return userActivities;
    }
}
