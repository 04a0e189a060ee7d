package net.welretro.android.struct;

import o4.b_2;

/**
 * Only cover has a setter. heightRelation is a float and stays 0 unless assigned.
 */
public class ShareBrilavioResponse {

    @b_2("brilavio")
    private Brilavio brilavio;
    @b_2("share_url")
    private String shareUrl;
    @b_2("video")
    private String video;
    @b_2("cover")
    private String cover;
    @b_2("height_relation")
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
