/*
 * Gson target for an invoice-creation reply: a url plus three flags about coupons and whether to
 * show a dialog. The flags are boxed Boolean, so each getter returns null when its key is absent,
 * and callers must null-check before unboxing. The setters let code build or alter the object
 * after parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CreateInvoiceResponse {

    @SerializedName("has_coupon")
    private Boolean hasCoupon;

    @SerializedName("show_dialog")
    private Boolean showDialog;

    @SerializedName("url")
    private String url;

    @SerializedName("valid_coupon")
    private Boolean validCoupon;

    public CreateInvoiceResponse() {
    }

    public Boolean getHasCoupon() {
        return hasCoupon;
    }

    public Boolean getShowDialog() {
        return showDialog;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getValidCoupon() {
        return validCoupon;
    }

    /**
     * Setters
     */
    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setShowDialog(Boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidCoupon(Boolean validCoupon) {
        this.validCoupon = validCoupon;
    }
}
