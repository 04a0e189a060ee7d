/*
 * Holds a discount offer: coupon, icon, text, buy-button title and a nested Action, filled by Gson
 * from the @SerializedName keys and passed between components as a Parcelable. The parcel order is
 * coupon, icon, text, buyButtonTitle, then appAction, which differs from declaration order, and
 * writeToParcel and the Parcel constructor must keep exactly that order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanDiscountPromotion implements Parcelable
{
    @SerializedName("coupon")
    private String coupon;
    @SerializedName("buy_button_title")
    private String buyButtonTitle;
    @SerializedName("text")
    private String text;
    @SerializedName("icon")
    private String icon;
    /**
     * A null value round-trips as null through writeParcelable and readParcelable.
     */
    @SerializedName("app_action")
    private Action appAction;

    /**
     * Used by Gson; keys absent from the JSON leave their fields null.
     */
    public PlanDiscountPromotion()
    {
    }

    public Action getAppAction() {
        return appAction;
    }

    public String getBuyButtonTitle() {
        return buyButtonTitle;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public void setAppAction(Action appAction) {
        this.appAction = appAction;
    }

    public void setBuyButtonTitle(String buyButtonTitle) {
        this.buyButtonTitle = buyButtonTitle;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coupon);
        dest.writeString(this.icon);
        dest.writeString(this.text);
        dest.writeString(this.buyButtonTitle);
        dest.writeParcelable(this.appAction, flags);
    }

    /**
     * Reads in the order writeToParcel wrote; swapping the icon and text reads here would silently
     * swap their values, because both are strings.
     */
    public PlanDiscountPromotion(Parcel in) {
        this.coupon = in.readString();
        this.icon = in.readString();
        this.text = in.readString();
        this.buyButtonTitle = in.readString();
        this.appAction = in.readParcelable(Action.class.getClassLoader());
    }

    public static final Creator<PlanDiscountPromotion> CREATOR = new Creator<PlanDiscountPromotion>() {
        @Override
        public PlanDiscountPromotion createFromParcel(Parcel source) {
            return new PlanDiscountPromotion(source);
        }

        @Override
        public PlanDiscountPromotion[] newArray(int size) {
            return new PlanDiscountPromotion[size];
        }
    };
}
