/*
 * Wraps the list of HomeGroup items that Gson reads from "home_groups". getHomeGroups returns that
 * list, or null when the key is absent.
 */
package net.welretro.android.struct;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetHomeDataResponse {
    @SerializedName("home_groups")
    private ArrayList<HomeGroup> homeGroups;

    public GetHomeDataResponse(Parcel in) {
    }

    public ArrayList<HomeGroup> getHomeGroups() {
        return homeGroups;
    }

}
