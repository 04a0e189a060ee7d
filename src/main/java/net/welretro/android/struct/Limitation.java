package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * A single feature limitation: its key and its data.
 */
public final class Limitation
{
    /** Key identifying the limited action. */
    @SerializedName("limitation_key")
    private String limitationKey;

    /** State of the limit for the associated action. */
    @SerializedName("limitation_data")
    private LimitationData limitationData;


    /**
     * Null when the JSON lacks "limitation_data"; the key alone then carries no limit state.
     */
    public LimitationData getLimitationData()
    {
        return limitationData;
    } // getLimitationData()


    public String getLimitationKey()
    {
        return limitationKey;
    } // getLimitationKey()


    /**
     * The setters let a limitation be built in code as well as parsed by Gson.
     */
    public void setLimitationData(LimitationData limitationData)
    {
        this.limitationData = limitationData;
    } // setLimitationData()


    public void setLimitationKey(String limitationKey)
    {
        this.limitationKey = limitationKey;
    } // setLimitationKey()

} // Limitation
