package net.welretro.android.struct;

import json.JsonName;

/**
 * Title and description text for a premium dialog, read from JSON.
 */
public class PremiumDialog {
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
