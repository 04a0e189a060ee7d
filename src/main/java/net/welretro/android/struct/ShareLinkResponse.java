package net.welretro.android.struct;

import o4.b_2;

/**
 * Holds only the link; null until assigned.
 */
public class ShareLinkResponse {

    @b_2("link")
    private String link;

    public String getLink() {
        return link;
    }
}
