package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of gift codes.
 */
public final class GiftsPage
{
    /** Gift codes in this page. */
    @SerializedName("gifts")
    private List<GiftCode> gifts;

    /** {@code true} when this is the last page. */
    @SerializedName("end")
    private boolean end;


    /**
     * Null, not empty, when "gifts" is missing.
     */
    public List<GiftCode> getGifts()
    {
        return gifts;
    } // getGifts()


    /**
     * Reads false when "end" is absent, which looks like more pages.
     */
    public boolean isEnd()
    {
        return end;
    } // isEnd()

} // GiftsPage
