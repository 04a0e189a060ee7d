package net.welretro.android.struct;

import java.util.ArrayList;

import json.JsonField;

/**
 * A read-only wrapper around the hashtags JSON list.
 */
public class GetHashtagsResponse {
    @JsonField("hashtags")
    private ArrayList<Hashtag> hashtags;

    public ArrayList<Hashtag> getHashtags() {
        return hashtags;
    }
}
