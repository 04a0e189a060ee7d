/*
 * One notification entry mapped by Gson from JSON. It holds message texts, an image, a date and an
 * Action, plus both a single social profile and a list of them. Only type can be changed after
 * parsing; every other field has a getter only.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("action")
    private Action action;
    @SerializedName("bold")
    private String bold;
    @SerializedName("date")
    private String date;
    /**
     * A boxed Integer, so a missing or null JSON id stays null instead of becoming 0. Unboxing it
     * into an int would then throw a NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("message")
    private String message;
    @SerializedName("social_profile")
    private SocialProfile socialProfile;
    /**
     * The single profile and the profile list are parsed independently, and either may be null
     * when its key is absent.
     */
    @SerializedName("social_profiles")
    private ArrayList<SocialProfile> socialProfiles;
    @SerializedName("type")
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
