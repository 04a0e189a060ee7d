/*
 * Gson model of a collection's statistics page, with no setters: a title, a large image, an
 * updated-days text, a list of Statistic entries and an Action for the premium prompt. The getters
 * return the fields directly, the list included, and absent keys leave them null.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserCollectionStatistic {

    @SerializedName("image_large")
    private String imageLarge;

    @SerializedName("statistics")
    private ArrayList<Statistic> statistics;

    @SerializedName("premium_app_action")
    private Action premiumAppAction;

    @SerializedName("title")
    private String title;

    @SerializedName("updated_days_text")
    private String updatedDaysText;

    public String getImageLarge() {
        return imageLarge;
    }

    public Action getPremiumAppAction() {
        return premiumAppAction;
    }

    public ArrayList<Statistic> getStatistics() {
        return statistics;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedDaysText() {
        return updatedDaysText;
    }
}
