/*
 * Wraps the single user_collection_statistic object that Gson builds; the getter returns null when
 * the key is missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class GetUserCollectionStatisticsResponse {

    @SerializedName(value = "user_collection_statistic")
    private UserCollectionStatistic userCollectionStatistic;



    public UserCollectionStatistic getUserCollectionStatistic() {
        return userCollectionStatistic;
    }


}
