/*
 * Holds the data for one advert shown among reels: the button action, colour and text, a click
 * position, a description, id, image, title and video URL, all read by Gson under the annotated
 * keys. Every field has a getter and a setter, so an instance can also be built or edited by hand.
 * A local flag records whether the advert's view has been sent; nothing in this class reads it.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ReelAdvertiseData {

    @SerializedName("btn_action")
    private Action action;
    /**
     * The colour and the click position are kept as the strings received. Nothing here parses or
     * checks them.
     */
    @SerializedName("btn_background_color")
    private String btnBackgroundColor;
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("click_position")
    private String clickPosition;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    /**
     * Unlike Reel, this getter returns the URL exactly as stored, with no query appended.
     */
    @SerializedName("video")
    private String videoUrl;
    /**
     * Starts false on construction. It has no SerializedName, so Gson could fill it only from a
     * key spelled like the field name, and code normally changes it through
     * setSentViewReelAdvertise.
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
