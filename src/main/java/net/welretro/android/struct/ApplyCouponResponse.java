/*
 * Holds the server's reply to a coupon request: total and original price, accepted discount, plan
 * text and an icon reference. All five values are Strings kept as sent, so this class does no
 * price arithmetic and does no check that the total equals the original price minus the discount.
 * The setters allow callers to replace any value after parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ApplyCouponResponse {

    /**
     * Prices are Strings and are never parsed here, so a formatted value such as "1,200" is passed
     * along unchanged.
     */
    @SerializedName(value = "total_price")
    private String totalPrice;

    @SerializedName(value = "original_price")
    private String originalPrice;

    @SerializedName(value = "accepted_discount")
    private String acceptedDiscount;

    @SerializedName(value = "plan_text")
    private String planText;

    @SerializedName(value = "icon")
    private String icon;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getAcceptedDiscount() {
        return acceptedDiscount;
    }

    public String getPlanText() {
        return planText;
    }

    public String getIcon() {
        return icon;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setAcceptedDiscount(String acceptedDiscount) {
        this.acceptedDiscount = acceptedDiscount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
