package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for a response that carries a plain message string.
 */
public final class MessageResponse
{
    /** Message from the server. */
    @SerializedName("message")
    private String message;


    /**
     * Null when the JSON has no "message" key or the value is null.
     */
    public String getMessage()
    {
        return message;
    } // getMessage()

} // MessageResponse
