/*
 * Holds one plan discount promotion. Gson fills it from the JSON keys named in the SerializedName
 * annotations, and it moves between Android components as a Parcelable. CREATOR rebuilds objects
 * through the Parcel constructor, so that constructor and writeToParcel must agree on field order.
 * Unlike the other entities beside it, it does not implement Serializable.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import net.welretro.android.struct.Action;

import com.google.gson.annotations.SerializedName;

public class PlanDiscountPromotion implements Parcelable {

    @SerializedName("app_action")
    private Action appAction;
    /**
     * This field has no SerializedName, so Gson maps it under its own field name. It travels in
     * the parcel next to appAction, and nothing here keeps the two in step.
     */
    public String appActionJson;
    private int rowId;
    @SerializedName("buy_button_title")
    private String buyButtonTitle;
    @SerializedName("coupon")
    private String coupon;
    @SerializedName("icon")
    private String icon;
    @SerializedName("text")
    private String text;

    public static final Creator<PlanDiscountPromotion> CREATOR = new Creator<PlanDiscountPromotion>() {
        
        public PlanDiscountPromotion createFromParcel(Parcel parcel) {
            return new PlanDiscountPromotion(parcel);
        }

        
        public PlanDiscountPromotion[] newArray(int size) {
            return new PlanDiscountPromotion[size];
        }
    };

    
    public int describeContents() {
        return 0;
    }

    public Action getAppAction() {
        return this.appAction;
    }

    public String getAppActionJson() {
        return this.appActionJson;
    }

    public String getBuyButtonTitle() {
        return this.buyButtonTitle;
    }

    public String getCoupon() {
        return this.coupon;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getRowId() {
        return this.rowId;
    }

    public String getText() {
        return this.text;
    }

    public void setAppAction(Action appAction) {
        this.appAction = appAction;
    }

    public void setAppActionJson(String appActionJson) {
        this.appActionJson = appActionJson;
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

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The order is rowId, coupon, icon, text, buyButtonTitle, appActionJson, appAction. A field
     * added or moved must take the same slot in the Parcel constructor, or every later read picks
     * up the wrong bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.rowId);
        parcel.writeString(this.coupon);
        parcel.writeString(this.icon);
        parcel.writeString(this.text);
        parcel.writeString(this.buyButtonTitle);
        parcel.writeString(this.appActionJson);
        // A null appAction is written as a null marker and reads back as null.
        parcel.writeParcelable(this.appAction, flags);
    }

    public PlanDiscountPromotion(Parcel parcel) {
        this.rowId = parcel.readInt();
        this.coupon = parcel.readString();
        this.icon = parcel.readString();
        this.text = parcel.readString();
        this.buyButtonTitle = parcel.readString();
        this.appActionJson = parcel.readString();
        // Action's class loader is passed so the nested Parcelable class can be resolved when the
        // parcel is read.
        this.appAction = parcel.readParcelable(Action.class.getClassLoader());
    }

    /**
     * Leaves every field at its Java default, and Gson can build instances through it.
     */
    public PlanDiscountPromotion() {
    }
}
