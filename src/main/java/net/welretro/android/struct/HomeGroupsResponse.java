package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Home page response carrying the list of content groups.
 */
public final class HomeGroupsResponse
{
    /** Home page content groups. */
    @SerializedName("home_groups")
    private ArrayList<HomePageData> homeGroups;

    /**
     * Null, not an empty list, when "home_groups" is absent from the response.
     */
    public ArrayList<HomePageData> getHomeGroups()
    {
        return homeGroups;
    } // getHomeGroups()

} // HomeGroupsResponse
