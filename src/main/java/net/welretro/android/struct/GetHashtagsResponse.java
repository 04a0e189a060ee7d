/*
 * Gson wrapper for the hashtags array as an ArrayList of Hashtag. The list is null when the key is
 * absent.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetHashtagsResponse {
    @SerializedName("hashtags")
    private ArrayList<Hashtag> hashtags;

    public ArrayList<Hashtag> getHashtags() {
        return hashtags;
    }
}
