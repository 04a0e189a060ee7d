package net.welretro.android.struct;

import java.util.ArrayList;

import n9.b_2;

/**
 * Statistics view of a collection. Unlike UserCollection, getImageLarge returns the raw value
 * without AppUtils.resolveUrl.
 */
public class UserCollectionStatistic {

    @b_2("image_large")
    private String imageLarge;

    @b_2("statistics")
    private ArrayList<Statistic> statistics;

    @b_2("premium_app_action")
    private Action premiumAppAction;

    @b_2("title")
    private String title;

    @b_2("updated_days_text")
    private String updatedDaysText;

    public String getImageLarge() {
        return imageLarge;
    }

    public Action getPremiumAppAction() {
        return premiumAppAction;
    }

    /**
     * Returns the stored list itself, which is null when none was set.
     */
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
