package net.welretro.android.struct;

import java.util.ArrayList;

import json.JsonName;

/**
 * Notification entry from JSON. id is a boxed Integer, so it can be null, unlike the int ids of
 * other structs here.
 */
public class Notification {
    @JsonName("action")
    private Action action;
    @JsonName("bold")
    private String bold;
    @JsonName("date")
    private String date;
    @JsonName("id")
    private Integer id;
    @JsonName("image")
    private String image;
    @JsonName("message")
    private String message;
    @JsonName("social_profile")
    private SocialProfile socialProfile;
    /**
     * Both a single socialProfile and a list are mapped, so callers must null-check whichever one
     * they use.
     */
    @JsonName("social_profiles")
    private ArrayList<SocialProfile> socialProfiles;
    @JsonName("type")
    private String type;

    public Action getAction() {
        return action;
    }

    public String getBold() {
        return bold;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public SocialProfile getSocialProfile() {
        return socialProfile;
    }

    public ArrayList<SocialProfile> getSocialProfiles() {
        return socialProfiles;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
