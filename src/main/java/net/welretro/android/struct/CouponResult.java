package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Result of applyCoupon as the coupon sheet shows it: the old and the final total, the final
 * price title, and the discount's title and image.
 */
public class CouponResult {
    @SerializedName("old_total_price")
    private String oldTotalPrice;
    @SerializedName("total_final_price")
    private String totalFinalPrice;
    @SerializedName("price_final_title")
    private String priceFinalTitle;
    @SerializedName("discount_title")
    private String discountTitle;
    @SerializedName("discount_image")
    private String discountImage;

    public String getOldTotalPrice() {
        return oldTotalPrice;
    }

    public String getTotalFinalPrice() {
        return totalFinalPrice;
    }

    public String getPriceFinalTitle() {
        return priceFinalTitle;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getDiscountImage() {
        return discountImage;
    }
}
