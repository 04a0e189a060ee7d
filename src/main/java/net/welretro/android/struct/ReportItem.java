package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Read from JSON by Gson, and also settable so a report can be built in code.
 */
public final class ReportItem
{
	@SerializedName("id")
	private int id;
	@SerializedName("report_category_name")
	private String reportCategoryName;
	@SerializedName("message")
	private String message;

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

	public void setId(int reportId)
	{
		this.id = reportId;
	}

	// The report id under the name the track report sheet sends it.
	public int getReportId()
	{
		return getId();
	}

	// The name the stored reports table fills the id under.
	public void setReportId(int reportId)
	{
		setId(reportId);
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
