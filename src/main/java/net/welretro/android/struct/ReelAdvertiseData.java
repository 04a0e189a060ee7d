package net.welretro.android.struct;

import o4.b_2;

/**
 * Advertisement shown among reels. It is not Parcelable, so it cannot travel through a Bundle as
 * is.
 */
public class ReelAdvertiseData {

    @b_2("btn_action")
    private Action action;
    @b_2("btn_background_color")
    private String btnBackgroundColor;
    @b_2("btn_text")
    private String btnText;
    @b_2("click_position")
    private String clickPosition;
    @b_2("description")
    private String description;
    @b_2("id")
    private int id;
    @b_2("image")
    private String image;
    @b_2("title")
    private String title;
    @b_2("video")
    private String videoUrl;
    /**
     * Local flag with no annotation. It starts false and changes only through
     * setSentViewReelAdvertise, so it begins false on every new instance.
     */
    private boolean isSentViewReelAdvertise = false;

    public Action getAction() {
        return action;
    }

    public String getBtnBackgroundColor() {
        return btnBackgroundColor;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getClickPosition() {
        return clickPosition;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the local flag, not a server value.
     */
    public boolean isSentViewReelAdvertise() {
        return isSentViewReelAdvertise;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setBtnBackgroundColor(String btnBackgroundColor) {
        this.btnBackgroundColor = btnBackgroundColor;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setClickPosition(String clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSentViewReelAdvertise(boolean sentViewReelAdvertise) {
        isSentViewReelAdvertise = sentViewReelAdvertise;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
