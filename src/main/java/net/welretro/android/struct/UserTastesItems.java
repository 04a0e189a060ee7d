/*
 * Gson target holding a titled list: the key "title" fills title, the key "user_tastes" fills
 * userActivities, and the getters return both exactly as stored.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserTastesItems {
    @SerializedName("title")
    private String title;

    @SerializedName("user_tastes")
    ArrayList<UserActivity> userActivities;

    public String getTitle(){
        return title;
    }
    public ArrayList<UserActivity> getUserTastes(){
        return userActivities;
    }
}
