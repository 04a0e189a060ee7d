package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for a response that carries a content string.
 */
public final class ContentResponse
{
    @SerializedName("content")
    private String content;


    /**
     * Null when the response has no "content" key.
     */
    public String getContent()
    {
        return content;
    } // getContent()

} // ContentResponse
