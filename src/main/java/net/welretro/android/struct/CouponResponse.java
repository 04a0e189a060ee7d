/*
 * Gson model of a coupon check result whose flags are boxed Booleans, so getShowDialog returns
 * null when show_dialog is absent and unboxing it directly would throw NullPointerException.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class CouponResponse {
    @SerializedName("has_coupon")
    private Boolean hasCoupon;
    @SerializedName("show_dialog")
    private Boolean showDialog;
    @SerializedName("url")
    private String url;
    @SerializedName("valid_coupon")
    private Boolean validCoupon;

    public final Boolean getShowDialog() {
        return this.showDialog;
    }

    public final String getUrl() {
        return this.url;
    }
}
