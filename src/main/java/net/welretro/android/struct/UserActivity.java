package net.welretro.android.struct;

import n9.b_2;

public class UserActivity {
    @b_2("icon")
    private String icon;

    @b_2("image")
    private String image;

    /**
     * The "text" key is stored in title, so getTitle returns that text.
     */
    @b_2("text")
    private String title;

    @b_2("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
