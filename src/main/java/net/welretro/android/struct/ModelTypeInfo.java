package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Model type and its display title.
 */
public final class ModelTypeInfo
{
    /** Model type identifier. */
    @SerializedName("model_type")
    private String modelType;

    /** Display title for {@link #modelType}. */
    @SerializedName("model_type_title")
    private String modelTypeTitle;


    public String getModelType()
    {
        return modelType;
    } // getModelType()


    /**
     * Null when the JSON omits "model_type_title"; it is not derived from modelType.
     */
    public String getModelTypeTitle()
    {
        return modelTypeTitle;
    } // getModelTypeTitle()


    /**
     * The setters allow building an instance in code, not only through Gson.
     */
    public void setModelType(String modelType)
    {
        this.modelType = modelType;
    } // setModelType()


    public void setModelTypeTitle(String modelTypeTitle)
    {
        this.modelTypeTitle = modelTypeTitle;
    } // setModelTypeTitle()

} // ModelTypeInfo
