/*
 * Describes one purchasable plan as delivered in JSON: price strings, a month count, a discount
 * percent, a nested Action, and many texts, images and colors for a plan card, a suggestion view
 * and an invoice screen. Gson fills every field that carries @SerializedName; rowId and actionJson
 * have none and are set through their setters. A Plan can pass between Android components as a
 * Parcelable or be stored with Java serialization. writeToParcel and the Parcel constructor follow
 * their own field order, not the declaration order, and both must list the same fields in the same
 * sequence for a round trip to work.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import net.welretro.android.struct.Action;

/**
 * With Java serialization, a non-null action is serialized along with the Plan, so its runtime
 * class must be Serializable or writeObject throws NotSerializableException.
 */
public class Plan implements Parcelable, Serializable {
    private int rowId;

    /**
     * A whole-number percentage held as an int; if discount_percent is missing it stays 0, which
     * cannot be told apart from an explicit zero discount.
     */
    @SerializedName("discount_percent")
    private int discountPercent;

    /**
     * Separate from suggestionDescription: the two come from different JSON keys and sit at
     * different parcel positions.
     */
    @SerializedName("suggestion_view_description")
    private String suggestionViewDescription;

    @SerializedName("discount_image")
    private String discountImage;

    /**
     * This is a primitive boolean, so a missing show_suggestion key reads as false; in a Parcel it
     * travels as a single byte.
     */
    @SerializedName("show_suggestion")
    private boolean showSuggestion;

    /**
     * Kept beside action with no conversion in this class, so the two can differ unless a caller
     * aligns them; only action is filled by Gson.
     */
    private String actionJson;

    /**
     * Nested object that Gson decodes from the action key; it is null when the key is absent, and
     * the parcel code accepts that.
     */
    @SerializedName("action")
    private Action action;

    @SerializedName("plan_buy_button_title_color")
    private String planBuyButtonTitleColor;

    public String getPlanBuyButtonTitleColor() {
        return planBuyButtonTitleColor;
    }

    public void setPlanBuyButtonTitleColor(String planBuyButtonTitleColor) {
        this.planBuyButtonTitleColor = planBuyButtonTitleColor;
    }

    /**
     * Declaring it after the planBuyButtonTitleColor accessors changes nothing, because Gson maps
     * by annotation and the parcel order is fixed by writeToParcel.
     */
    @SerializedName("invoice_month_title")
    private String invoiceMonthTitle;

    @SerializedName("plan_discount_title_color")
    private String planDiscountTitleColor;

    @SerializedName("invoice_image")
    private String invoiceImage;

    @SerializedName("plan_strikethrough_price_color")
    private String planStrikethroughPriceColor;

    @SerializedName("plan_old_price_color")
    private String planOldPriceColor;

    @SerializedName("invoice_unit_title")
    private String invoiceUnitTitle;

    @SerializedName("plan_title")
    private String planTitle;

    @SerializedName("invoice_price_final_title")
    private String invoicePriceFinalTitle;

    /**
     * Image fields hold whatever string the JSON supplies; this class neither loads nor checks
     * them.
     */
    @SerializedName("plan_icon_image")
    private String planIconImage;

    @SerializedName("old_monthly_price")
    private String oldMonthlyPrice;

    @SerializedName("suggestion_title")
    private String suggestionTitle;

    @SerializedName("suggestion_image")
    private String suggestionImage;

    /**
     * Color values stay plain strings with no parsing here, so nothing in this class rejects a
     * malformed value.
     */
    @SerializedName("plan_background_color")
    private String planBackgroundColor;

    @SerializedName("invoice_discount_button_title")
    private String invoiceDiscountButtonTitle;

    /**
     * The identifier from the id key, separate from rowId; both are ints and are 0 when unset.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("plan_discount_background_color")
    private String planDiscountBackgroundColor;

    @SerializedName("invoice_logo_color")
    private String invoiceLogoColor;

    /**
     * Prices are kept as strings, so this class does no arithmetic or currency formatting and
     * passes the JSON text through unchanged, parcels included.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("plan_image")
    private String planImage;

    @SerializedName("plan_buy_button_title")
    private String planBuyButtonTitle;

    @SerializedName("monthly_price")
    private String monthlyPrice;

    @SerializedName("plan_button_buy_background_color")
    private String planButtonBuyBackgroundColor;

    @SerializedName("invoice_background_color")
    private String invoiceBackgroundColor;

    @SerializedName("suggestion_description")
    private String suggestionDescription;

    /**
     * The plan length as an int from the month key; it is 0 when absent.
     */
    @SerializedName("month")
    private int month;

    @SerializedName("plan_every_month_title")
    private String planEveryMonthTitle;

    @SerializedName("old_price")
    private String oldPrice;

    @SerializedName("invoice_subtitle")
    private String invoiceSubtitle;

    @SerializedName("plan_text_color")
    private String planTextColor;

    /**
     * Maps the JSON key plan_titer_color exactly; if the annotation string no longer matches the
     * key, Gson leaves the field null.
     */
    @SerializedName("plan_titer_color")
    private String planTiterColor;

    @SerializedName("invoice_pay_button_title")
    private String invoicePayButtonTitle;

    @SerializedName("plan_unit_title")
    private String planUnitTitle;

    @SerializedName("plan_discount_title")
    private String planDiscountTitle;

    @SerializedName("invoice_discount_title")
    private String invoiceDiscountTitle;

    @SerializedName("invoice_title")
    private String invoiceTitle;

    public boolean isShowSuggestion() {
        return showSuggestion;
    }

    public void setShowSuggestion(boolean showSuggestion) {
        this.showSuggestion = showSuggestion;
    }

    public String getSuggestionViewDescription() {
        return suggestionViewDescription;
    }

    public void setSuggestionViewDescription(String suggestionViewDescription) {
        this.suggestionViewDescription = suggestionViewDescription;
    }

    public String getPlanEveryMonthTitle() {
        return planEveryMonthTitle;
    }

    public void setPlanEveryMonthTitle(String planEveryMonthTitle) {
        this.planEveryMonthTitle = planEveryMonthTitle;
    }

    public String getInvoicePriceFinalTitle() {
        return invoicePriceFinalTitle;
    }

    public void setInvoicePriceFinalTitle(String invoicePriceFinalTitle) {
        this.invoicePriceFinalTitle = invoicePriceFinalTitle;
    }

    public String getInvoiceUnitTitle() {
        return invoiceUnitTitle;
    }

    public void setInvoiceUnitTitle(String invoiceUnitTitle) {
        this.invoiceUnitTitle = invoiceUnitTitle;
    }

    public String getInvoiceMonthTitle() {
        return invoiceMonthTitle;
    }

    public void setInvoiceMonthTitle(String invoiceMonthTitle) {
        this.invoiceMonthTitle = invoiceMonthTitle;
    }

    public String getPlanDiscountTitleColor() {
        return planDiscountTitleColor;
    }

    public void setPlanDiscountTitleColor(String planDiscountTitleColor) {
        this.planDiscountTitleColor = planDiscountTitleColor;
    }

    public String getPlanTextColor() {
        return planTextColor;
    }

    public void setPlanTextColor(String planTextColor) {
        this.planTextColor = planTextColor;
    }

    public String getPlanOldPriceColor() {
        return planOldPriceColor;
    }

    public void setPlanOldPriceColor(String planOldPriceColor) {
        this.planOldPriceColor = planOldPriceColor;
    }

    public String getPlanStrikethroughPriceColor() {
        return planStrikethroughPriceColor;
    }

    public void setPlanStrikethroughPriceColor(String planStrikethroughPriceColor) {
        this.planStrikethroughPriceColor = planStrikethroughPriceColor;
    }

    public String getPlanTiterColor() {
        return planTiterColor;
    }

    public void setPlanTiterColor(String planTiterColor) {
        this.planTiterColor = planTiterColor;
    }

    /**
     * Returns the decoded object, not the string held in actionJson; getActionJson returns that
     * string.
     */
    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getActionJson() {
        return actionJson;
    }

    public void setActionJson(String actionJson) {
        this.actionJson = actionJson;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }


    public int getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getSuggestionImage() {
        return suggestionImage;
    }

    public void setSuggestionImage(String suggestionImage) {
        this.suggestionImage = suggestionImage;
    }

    public String getPlanIconImage() {
        return planIconImage;
    }

    public void setPlanIconImage(String planIconImage) {
        this.planIconImage = planIconImage;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }

    public void setInvoiceImage(String invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    public String getPlanDiscountBackgroundColor() {
        return planDiscountBackgroundColor;
    }

    public void setPlanDiscountBackgroundColor(String planDiscountBackgroundColor) {
        this.planDiscountBackgroundColor = planDiscountBackgroundColor;
    }

    public String getSuggestionTitle() {
        return suggestionTitle;
    }

    public void setSuggestionTitle(String suggestionTitle) {
        this.suggestionTitle = suggestionTitle;
    }

    public String getSuggestionDescription() {
        return suggestionDescription;
    }

    public void setSuggestionDescription(String suggestionDescription) {
        this.suggestionDescription = suggestionDescription;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceSubtitle() {
        return invoiceSubtitle;
    }

    public void setInvoiceSubtitle(String invoiceSubtitle) {
        this.invoiceSubtitle = invoiceSubtitle;
    }

    public String getPlanBackgroundColor() {
        return planBackgroundColor;
    }

    public void setPlanBackgroundColor(String planBackgroundColor) {
        this.planBackgroundColor = planBackgroundColor;
    }

    public String getPlanButtonBuyBackgroundColor() {
        return planButtonBuyBackgroundColor;
    }

    public void setPlanButtonBuyBackgroundColor(String planButtonBuyBackgroundColor) {
        this.planButtonBuyBackgroundColor = planButtonBuyBackgroundColor;
    }

    public String getInvoiceBackgroundColor() {
        return invoiceBackgroundColor;
    }

    public void setInvoiceBackgroundColor(String invoiceBackgroundColor) {
        this.invoiceBackgroundColor = invoiceBackgroundColor;
    }

    public String getInvoiceLogoColor() {
        return invoiceLogoColor;
    }

    public void setInvoiceLogoColor(String invoiceLogoColor) {
        this.invoiceLogoColor = invoiceLogoColor;
    }

    public String getInvoiceDiscountButtonTitle() {
        return invoiceDiscountButtonTitle;
    }

    public void setInvoiceDiscountButtonTitle(String invoiceDiscountButtonTitle) {
        this.invoiceDiscountButtonTitle = invoiceDiscountButtonTitle;
    }

    public String getInvoiceDiscountTitle() {
        return invoiceDiscountTitle;
    }

    public void setInvoiceDiscountTitle(String invoiceDiscountTitle) {
        this.invoiceDiscountTitle = invoiceDiscountTitle;
    }

    public String getInvoicePayButtonTitle() {
        return invoicePayButtonTitle;
    }

    public void setInvoicePayButtonTitle(String invoicePayButtonTitle) {
        this.invoicePayButtonTitle = invoicePayButtonTitle;
    }

    public String getPlanBuyButtonTitle() {
        return planBuyButtonTitle;
    }

    public void setPlanBuyButtonTitle(String planBuyButtonTitle) {
        this.planBuyButtonTitle = planBuyButtonTitle;
    }

    public String getPlanDiscountTitle() {
        return planDiscountTitle;
    }

    public void setPlanDiscountTitle(String planDiscountTitle) {
        this.planDiscountTitle = planDiscountTitle;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public String getOldMonthlyPrice() {
        return oldMonthlyPrice;
    }

    public void setOldMonthlyPrice(String oldMonthlyPrice) {
        this.oldMonthlyPrice = oldMonthlyPrice;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanUnitTitle() {
        return planUnitTitle;
    }

    public void setPlanUnitTitle(String planUnitTitle) {
        this.planUnitTitle = planUnitTitle;
    }

    public String getPlanImage() {
        return planImage;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, among the values this
     * method writes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowId);
        dest.writeString(this.suggestionViewDescription);
        dest.writeString(this.planDiscountBackgroundColor);
        dest.writeString(this.invoiceLogoColor);
        dest.writeString(this.planButtonBuyBackgroundColor);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.planBackgroundColor);
        dest.writeString(this.planBuyButtonTitleColor);
        dest.writeString(this.invoiceBackgroundColor);
        dest.writeString(this.planUnitTitle);
        dest.writeString(this.planDiscountTitleColor);
        dest.writeString(this.invoiceUnitTitle);
        dest.writeString(this.planIconImage);
        dest.writeString(this.planImage);
        dest.writeString(this.oldMonthlyPrice);
        dest.writeString(this.price);
        // The boolean is encoded as byte 1 for true and byte 0 for false; the constructor decodes
        // it with a nonzero test.
        dest.writeByte(this.showSuggestion ? (byte) 1 : (byte) 0);
        dest.writeString(this.invoiceMonthTitle);
        dest.writeString(this.planEveryMonthTitle);
        // The int id sits among the string writes, so its position, not any grouping by type, is
        // what the reader must match.
        dest.writeInt(this.id);
        dest.writeString(this.planOldPriceColor);
        dest.writeString(this.planTiterColor);
        dest.writeString(this.invoiceDiscountButtonTitle);
        dest.writeString(this.monthlyPrice);
        dest.writeString(this.invoiceDiscountTitle);
        dest.writeString(this.planBuyButtonTitle);
        dest.writeString(this.oldPrice);
        dest.writeString(this.invoiceSubtitle);
        dest.writeString(this.invoicePayButtonTitle);
        dest.writeString(this.invoiceImage);
        dest.writeString(this.suggestionTitle);
        dest.writeString(this.invoicePriceFinalTitle);
        dest.writeString(this.planTitle);
        dest.writeString(this.suggestionDescription);
        // month is written even when it is 0, so its slot is always present and the later reads
        // stay aligned.
        dest.writeInt(this.month);
        dest.writeString(this.suggestionImage);
        dest.writeString(this.planTextColor);
        dest.writeString(this.discountImage);
        // discountPercent is written as a plain int, so a Plan built without JSON sends 0 here.
        dest.writeInt(this.discountPercent);
        dest.writeString(this.planStrikethroughPriceColor);
        dest.writeString(this.planDiscountTitle);
        // Both actionJson and action are written, so a receiver gets the string and the object
        // even when they disagree.
        dest.writeString(this.actionJson);
        // Written last; writeParcelable stores Action's class name and then its data, or a null
        // marker when action is null, and passes flags on to Action's own writeToParcel.
        dest.writeParcelable(this.action, flags);
    }

    /**
     * Gson and callers building a Plan by hand use this constructor; every field starts at null, 0
     * or false.
     */
    public Plan() {
    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them, so the Parcel must hold a
     * Plan written by that method, starting at the current position.
     */
    public Plan(Parcel in) {
        this.rowId = in.readInt();
        this.suggestionViewDescription = in.readString();
        this.planDiscountBackgroundColor = in.readString();
        this.invoiceLogoColor = in.readString();
        this.planButtonBuyBackgroundColor = in.readString();
        this.invoiceTitle = in.readString();
        this.planBackgroundColor = in.readString();
        this.planBuyButtonTitleColor = in.readString();
        this.invoiceBackgroundColor = in.readString();
        this.planUnitTitle = in.readString();
        this.planDiscountTitleColor = in.readString();
        this.invoiceUnitTitle = in.readString();
        this.planIconImage = in.readString();
        this.planImage = in.readString();
        this.oldMonthlyPrice = in.readString();
        this.price = in.readString();
        // Any nonzero byte counts as true: a true showSuggestion written as 1 reads back true, and
        // a 0 reads back false.
        this.showSuggestion = in.readByte() != 0;
        this.invoiceMonthTitle = in.readString();
        this.planEveryMonthTitle = in.readString();
        // This int read must line up with the id write that sits between planEveryMonthTitle and
        // planOldPriceColor; reading a string here would misplace every later field.
        this.id = in.readInt();
        this.planOldPriceColor = in.readString();
        this.planTiterColor = in.readString();
        this.invoiceDiscountButtonTitle = in.readString();
        this.monthlyPrice = in.readString();
        this.invoiceDiscountTitle = in.readString();
        this.planBuyButtonTitle = in.readString();
        this.oldPrice = in.readString();
        this.invoiceSubtitle = in.readString();
        this.invoicePayButtonTitle = in.readString();
        this.invoiceImage = in.readString();
        this.suggestionTitle = in.readString();
        this.invoicePriceFinalTitle = in.readString();
        this.planTitle = in.readString();
        this.suggestionDescription = in.readString();
        // The month read falls between suggestionDescription and suggestionImage, matching its
        // write position.
        this.month = in.readInt();
        this.suggestionImage = in.readString();
        this.planTextColor = in.readString();
        this.discountImage = in.readString();
        this.discountPercent = in.readInt();
        this.planStrikethroughPriceColor = in.readString();
        this.planDiscountTitle = in.readString();
        // actionJson comes back before action, mirroring the write order.
        this.actionJson = in.readString();
        // Action's class loader lets readParcelable resolve the stored class name; a null marker
        // yields a null action.
        this.action = in.readParcelable(Action.class.getClassLoader());
    }

    /**
     * Android's unparceling code finds this public static final field by the name CREATOR;
     * renaming or removing it stops a Plan from being read from a Parcel.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            // Returns an array of nulls of the given size, used when a Parcel reads a typed Plan
            // array.
            return new Plan[size];
        }
    };
}
