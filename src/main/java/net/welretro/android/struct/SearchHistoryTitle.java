/*
 * Pairs a model type string with its title, both filled by Gson; the class only stores these two
 * values and returns them unchanged.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class SearchHistoryTitle
{
    @SerializedName("model_type")
    private String modelType;
    @SerializedName("model_type_title")
    private String modelTypeTitle;

    public SearchHistoryTitle()
    {
        super();
    }

    public String getModelType()
    {
        return modelType;
    }

    public String getModelTypeTitle()
    {
        return modelTypeTitle;
    }

    public void setModelType(String modelType)
    {
        this.modelType = modelType;
    }

    public void setModelTypeTitle(String modelTypeTitle)
    {
        this.modelTypeTitle = modelTypeTitle;
    }
}
