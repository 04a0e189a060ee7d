/*
 * Holds one report as Gson reads it: an int id, a message and a category name, with plain
 * accessors and no other logic. A missing id key leaves 0, and missing strings leave null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class Report
{
    @SerializedName("id")
    private int id;
    @SerializedName("message")
    private String message;
    @SerializedName("report_category_name")
    private String reportCategoryName;

    public Report()
    {
        super();
    }

    public int getId()
    {
        return id;
    }

    public String getMessage()
    {
        return message;
    }

    public String getReportCategoryName()
    {
        return reportCategoryName;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setReportCategoryName(String reportCategoryName)
    {
        this.reportCategoryName = reportCategoryName;
    }
}
