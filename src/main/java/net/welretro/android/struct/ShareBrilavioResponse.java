/*
 * Holds a share result for a brilavio: the Brilavio itself, a share URL, a video and cover string,
 * and a height ratio, all read by Gson. Only the cover can be replaced afterwards.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ShareBrilavioResponse {

    @SerializedName("brilavio")
    private Brilavio brilavio;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("video")
    private String video;
    @SerializedName("cover")
    private String cover;
    /**
     * A primitive float, so it reads as 0 when height_relation is missing.
     */
    @SerializedName("height_relation")
    private float heightRelation;

    public String getCover() {
        return cover;
    }

    public float getHeightRelation() {
        return heightRelation;
    }

    public Brilavio getBrilavio() {
        return brilavio;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getVideo() {
        return video;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
