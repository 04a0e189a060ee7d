package net.welretro.android.struct;

import o4.b_2;

/**
 * Prices and the discount stay Strings. Nothing here parses or computes them, so totalPrice is
 * never checked against originalPrice and acceptedDiscount.
 */
public class ApplyCouponResponse {

    @b_2(value = "total_price")
    private String totalPrice;

    @b_2(value = "original_price")
    private String originalPrice;

    @b_2(value = "accepted_discount")
    private String acceptedDiscount;

    @b_2(value = "plan_text")
    private String planText;

    @b_2(value = "icon")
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
