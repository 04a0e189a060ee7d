/*
 * Gson model of an app update notice with a header, a change description, a message, a target URL
 * and a force flag. Gson builds it through the no-argument constructor, and the setters let code
 * build or adjust a notice by hand. isForce is false unless "is_force_update" is true in the JSON
 * or setForce changes it.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class Update {
    @SerializedName("header")
    private String header;
    @SerializedName("changes_description")
    private String changesDescription;
    @SerializedName("message")
    private String message;
    @SerializedName("is_force_update")
    private boolean isForce;
    @SerializedName("url")
    private String url;

    public Update() {
    }

    public String getChangesDescription() {
        return changesDescription;
    }

    public String getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setChangesDescription(String changesDescription) {
        this.changesDescription = changesDescription;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
