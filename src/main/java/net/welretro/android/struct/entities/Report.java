/*
 * Gson fills id, category name, message and need_description from JSON; the setters let every
 * field be set by hand, rowId and description included.
 */
package net.welretro.android.struct.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A report category (table report: row_id, id, report_category_name, message, need_description).
 * description is the text the user types for a category that needs one; it is not stored.
 */
public class Report {
    /**
     * Unlike id, rowId has no SerializedName; it holds the table's row_id column and is set
     * through setRowId.
     */
    private int rowId;
    @SerializedName("id")
    private int id;
    @SerializedName("report_category_name")
    private String reportCategoryName;
    @SerializedName("message")
    private String message;
    @SerializedName("need_description")
    private boolean needDescription;
    /**
     * Being transient keeps the typed text out of Gson's reading and writing; it stays null until
     * setDescription is called.
     */
    private transient String description;

    public int getRowId() {
        return rowId;
    }

    public int getId() {
        return id;
    }

    public String getReportCategoryName() {
        return reportCategoryName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the need_description flag; this getter takes the field's own name instead of an is
     * prefix.
     */
    public boolean needDescription() {
        return needDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReportCategoryName(String reportCategoryName) {
        this.reportCategoryName = reportCategoryName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedDescription(boolean needDescription) {
        this.needDescription = needDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
