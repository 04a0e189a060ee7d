package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Minimal envelope with a {@code "message"} field.
 */
public final class MessageWrapper
{
    /**
     * Filled by Gson from "message"; the class offers no getter.
     */
    @SerializedName("message")
    private String message;

} // MessageWrapper
