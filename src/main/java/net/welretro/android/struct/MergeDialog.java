package net.welretro.android.struct;

import json.JsonName;

/**
 * Title and description text for a merge dialog, read from JSON.
 */
public class MergeDialog {
    @JsonName("description")
    private String description;
    @JsonName("title")
    private String title;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
