package net.welretro.android.struct;

import o4.b_2;

/**
 * Wrapper around a single object under user_collection_statistic.
 */
public class GetUserCollectionStatisticsResponse {

    @b_2(value = "user_collection_statistic")
    private UserCollectionStatistic userCollectionStatistic;



    public UserCollectionStatistic getUserCollectionStatistic() {
        return userCollectionStatistic;
    }


}
