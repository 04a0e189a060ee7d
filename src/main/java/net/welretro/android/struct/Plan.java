/*
 * Holds the data for one plan entry: prices, display texts, colors, image strings and a nested
 * Action. Gson fills it from the JSON keys named in each @SerializedName. Every value is kept
 * exactly as received, and the class never parses, formats or checks any of them. As a Parcelable
 * it can cross Android component boundaries: writeToParcel flattens all 41 fields in one fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR is the entry point
 * Android uses to rebuild an instance.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Plan implements Parcelable
{

    /**
     * Plain int, so a JSON object without this key leaves 0, and getId cannot tell that apart from
     * a real id of 0.
     */
    @SerializedName("id")
    private int id;
    /**
     * Held as a String, so getPrice returns the JSON text unchanged; no price is summed, compared
     * or converted anywhere in this class.
     */
    @SerializedName("price")
    private String price;
    /**
     * Kept independently of price: nothing here checks that it is higher or even present, so it is
     * null when the JSON omits it.
     */
    @SerializedName("old_price")
    private String oldPrice;
    /**
     * A missing key leaves 0; it is parcelled with writeInt/readInt near the end of the sequence,
     * right after suggestionDescription.
     */
    @SerializedName("month")
    private int month;
    @SerializedName("plan_title")
    private String planTitle;
    /**
     * Stored raw; unlike the background getters in PlanSettings and PlaylistSection, no getter
     * here passes image strings through AppUtils.ensureValidUrl.
     */
    @SerializedName("plan_image")
    private String planImage;
    @SerializedName("plan_icon_image")
    private String planIconImage;
    @SerializedName("plan_background_color")
    private String planBackgroundColor;
    @SerializedName("plan_titer_color")
    private String planTiterColor;
    @SerializedName("plan_text_color")
    private String planTextColor;
    @SerializedName("plan_button_buy_background_color")
    private String planButtonBuyBackgroundColor;
    /**
     * Not derived from price and month: the class never divides one by the other, so what callers
     * get is exactly the JSON text.
     */
    @SerializedName("monthly_price")
    private String monthlyPrice;
    @SerializedName("old_monthly_price")
    private String oldMonthlyPrice;
    /**
     * Integer kept as given; it is neither checked against 0 to 100 nor recomputed from price and
     * oldPrice.
     */
    @SerializedName("discount_percent")
    private int discountPercent;
    @SerializedName("discount_image")
    private String discountImage;
    @SerializedName("plan_unit_title")
    private String planUnitTitle;
    @SerializedName("plan_every_month_title")
    private String planEveryMonthTitle;
    /**
     * Invoice fields are grouped only by their names; the parcel interleaves them with plan
     * fields, so invoiceTitle, for example, is written fifth, between planButtonBuyBackgroundColor
     * and planBackgroundColor.
     */
    @SerializedName("invoice_title")
    private String invoiceTitle;
    @SerializedName("invoice_unit_title")
    private String invoiceUnitTitle;
    @SerializedName("invoice_month_title")
    private String invoiceMonthTitle;
    @SerializedName("plan_buy_button_title")
    private String planBuyButtonTitle;
    /**
     * Defaults to false when the key is missing; in the parcel it takes one byte rather than an
     * int.
     */
    @SerializedName("show_suggestion")
    private boolean showSuggestion;
    @SerializedName("suggestion_view_description")
    private String suggestionViewDescription;
    @SerializedName("suggestion_image")
    private String suggestionImage;
    @SerializedName("suggestion_title")
    private String suggestionTitle;
    @SerializedName("suggestion_description")
    private String suggestionDescription;
    @SerializedName("plan_buy_button_title_color")
    private String planBuyButtonTitleColor;
    @SerializedName("plan_discount_title")
    private String planDiscountTitle;
    @SerializedName("plan_discount_background_color")
    private String planDiscountBackgroundColor;
    @SerializedName("plan_discount_title_color")
    private String planDiscountTitleColor;
    @SerializedName("plan_old_price_color")
    private String planOldPriceColor;
    @SerializedName("plan_strikethrough_price_color")
    private String planStrikethroughPriceColor;
    @SerializedName("invoice_image")
    private String invoiceImage;
    @SerializedName("invoice_logo_color")
    private String invoiceLogoColor;
    @SerializedName("invoice_subtitle")
    private String invoiceSubtitle;
    @SerializedName("invoice_discount_title")
    private String invoiceDiscountTitle;
    @SerializedName("invoice_discount_button_title")
    private String invoiceDiscountButtonTitle;
    @SerializedName("invoice_background_color")
    private String invoiceBackgroundColor;
    @SerializedName("invoice_pay_button_title")
    private String invoicePayButtonTitle;
    @SerializedName("invoice_price_final_title")
    private String invoicePriceFinalTitle;
    /**
     * Nested Parcelable, written last and read last; a null action survives the round trip as null
     * through writeParcelable and readParcelable.
     */
    @SerializedName("action")
    private Action action;

    /**
     * Gson builds instances through this constructor and then sets only the keys it finds, so
     * absent keys leave null for strings, 0 for ints and false for the boolean.
     */
    public Plan()
    {
    }

    /**
     * The getters and setters below are plain field accessors with no copying, validation or
     * conversion; a later writeToParcel picks up whatever value was set last.
     */
    public Action getAction() {
        return action;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceBackgroundColor() {
        return invoiceBackgroundColor;
    }

    public String getInvoiceDiscountButtonTitle() {
        return invoiceDiscountButtonTitle;
    }

    public String getInvoiceDiscountTitle() {
        return invoiceDiscountTitle;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }

    public String getInvoiceLogoColor() {
        return invoiceLogoColor;
    }

    public String getInvoiceMonthTitle() {
        return invoiceMonthTitle;
    }

    public String getInvoicePayButtonTitle() {
        return invoicePayButtonTitle;
    }

    public String getInvoicePriceFinalTitle() {
        return invoicePriceFinalTitle;
    }

    public String getInvoiceSubtitle() {
        return invoiceSubtitle;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceUnitTitle() {
        return invoiceUnitTitle;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getOldMonthlyPrice() {
        return oldMonthlyPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPlanBackgroundColor() {
        return planBackgroundColor;
    }

    public String getPlanButtonBuyBackgroundColor() {
        return planButtonBuyBackgroundColor;
    }

    public String getPlanBuyButtonTitle() {
        return planBuyButtonTitle;
    }

    public String getPlanBuyButtonTitleColor() {
        return planBuyButtonTitleColor;
    }

    public String getPlanDiscountBackgroundColor() {
        return planDiscountBackgroundColor;
    }

    public String getPlanDiscountTitle() {
        return planDiscountTitle;
    }

    public String getPlanDiscountTitleColor() {
        return planDiscountTitleColor;
    }

    public String getPlanEveryMonthTitle() {
        return planEveryMonthTitle;
    }

    public String getPlanIconImage() {
        return planIconImage;
    }

    public String getPlanImage() {
        return planImage;
    }

    public String getPlanOldPriceColor() {
        return planOldPriceColor;
    }

    public String getPlanStrikethroughPriceColor() {
        return planStrikethroughPriceColor;
    }

    public String getPlanTextColor() {
        return planTextColor;
    }

    public String getPlanTiterColor() {
        return planTiterColor;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getPlanUnitTitle() {
        return planUnitTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getSuggestionDescription() {
        return suggestionDescription;
    }

    public String getSuggestionImage() {
        return suggestionImage;
    }

    public String getSuggestionTitle() {
        return suggestionTitle;
    }

    public String getSuggestionViewDescription() {
        return suggestionViewDescription;
    }

    public boolean isShowSuggestion() {
        return showSuggestion;
    }

    /**
     * Stores the reference itself, so the caller and this Plan share the same Action object
     * afterwards.
     */
    public void setAction(Action action) {
        this.action = action;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceBackgroundColor(String invoiceBackgroundColor) {
        this.invoiceBackgroundColor = invoiceBackgroundColor;
    }

    public void setInvoiceDiscountButtonTitle(String invoiceDiscountButtonTitle) {
        this.invoiceDiscountButtonTitle = invoiceDiscountButtonTitle;
    }

    public void setInvoiceDiscountTitle(String invoiceDiscountTitle) {
        this.invoiceDiscountTitle = invoiceDiscountTitle;
    }

    public void setInvoiceImage(String invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    public void setInvoiceLogoColor(String invoiceLogoColor) {
        this.invoiceLogoColor = invoiceLogoColor;
    }

    public void setInvoiceMonthTitle(String invoiceMonthTitle) {
        this.invoiceMonthTitle = invoiceMonthTitle;
    }

    public void setInvoicePayButtonTitle(String invoicePayButtonTitle) {
        this.invoicePayButtonTitle = invoicePayButtonTitle;
    }

    public void setInvoicePriceFinalTitle(String invoicePriceFinalTitle) {
        this.invoicePriceFinalTitle = invoicePriceFinalTitle;
    }

    public void setInvoiceSubtitle(String invoiceSubtitle) {
        this.invoiceSubtitle = invoiceSubtitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceUnitTitle(String invoiceUnitTitle) {
        this.invoiceUnitTitle = invoiceUnitTitle;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public void setOldMonthlyPrice(String oldMonthlyPrice) {
        this.oldMonthlyPrice = oldMonthlyPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPlanBackgroundColor(String planBackgroundColor) {
        this.planBackgroundColor = planBackgroundColor;
    }

    public void setPlanButtonBuyBackgroundColor(String planButtonBuyBackgroundColor) {
        this.planButtonBuyBackgroundColor = planButtonBuyBackgroundColor;
    }

    public void setPlanBuyButtonTitle(String planBuyButtonTitle) {
        this.planBuyButtonTitle = planBuyButtonTitle;
    }

    public void setPlanBuyButtonTitleColor(String planBuyButtonTitleColor) {
        this.planBuyButtonTitleColor = planBuyButtonTitleColor;
    }

    public void setPlanDiscountBackgroundColor(String planDiscountBackgroundColor) {
        this.planDiscountBackgroundColor = planDiscountBackgroundColor;
    }

    public void setPlanDiscountTitle(String planDiscountTitle) {
        this.planDiscountTitle = planDiscountTitle;
    }

    public void setPlanDiscountTitleColor(String planDiscountTitleColor) {
        this.planDiscountTitleColor = planDiscountTitleColor;
    }

    public void setPlanEveryMonthTitle(String planEveryMonthTitle) {
        this.planEveryMonthTitle = planEveryMonthTitle;
    }

    public void setPlanIconImage(String planIconImage) {
        this.planIconImage = planIconImage;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setPlanOldPriceColor(String planOldPriceColor) {
        this.planOldPriceColor = planOldPriceColor;
    }

    public void setPlanStrikethroughPriceColor(String planStrikethroughPriceColor) {
        this.planStrikethroughPriceColor = planStrikethroughPriceColor;
    }

    public void setPlanTextColor(String planTextColor) {
        this.planTextColor = planTextColor;
    }

    public void setPlanTiterColor(String planTiterColor) {
        this.planTiterColor = planTiterColor;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPlanUnitTitle(String planUnitTitle) {
        this.planUnitTitle = planUnitTitle;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowSuggestion(boolean showSuggestion) {
        this.showSuggestion = showSuggestion;
    }

    public void setSuggestionDescription(String suggestionDescription) {
        this.suggestionDescription = suggestionDescription;
    }

    public void setSuggestionImage(String suggestionImage) {
        this.suggestionImage = suggestionImage;
    }

    public void setSuggestionTitle(String suggestionTitle) {
        this.suggestionTitle = suggestionTitle;
    }

    public void setSuggestionViewDescription(String suggestionViewDescription) {
        this.suggestionViewDescription = suggestionViewDescription;
    }

    /**
     * 0 tells Android that the flattened form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values go into the Parcel back to back with no names, in a sequence that does not follow
     * declaration order; Plan(Parcel) must read the same types in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The boolean is encoded as 1 or 0 in a single byte; the constructor decodes it with a !=
        // 0 test.
        dest.writeByte((byte) (this.showSuggestion ? 1 : 0));
        dest.writeString(this.invoiceMonthTitle);
        dest.writeString(this.planEveryMonthTitle);
        // id sits between planEveryMonthTitle and planOldPriceColor; moving this writeInt without
        // moving the matching readInt would make the constructor read string data as the id.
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
        dest.writeInt(this.month);
        dest.writeString(this.suggestionImage);
        dest.writeString(this.planTextColor);
        dest.writeString(this.discountImage);
        dest.writeInt(this.discountPercent);
        dest.writeString(this.planStrikethroughPriceColor);
        dest.writeString(this.planDiscountTitle);
        // flags is passed on unchanged, so Action sees the same write context, such as
        // PARCELABLE_WRITE_RETURN_VALUE, that Plan received.
        dest.writeParcelable(this.action, flags);
    }

    /**
     * Rebuilds a Plan from a Parcel filled by writeToParcel. If a new String field were written
     * after planTitle but not read here, suggestionDescription would receive that new value, and
     * every later read, including month and action, would be shifted by one slot.
     */
    public Plan(Parcel in) {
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
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.showSuggestion = in.readByte() != 0;
        this.invoiceMonthTitle = in.readString();
        this.planEveryMonthTitle = in.readString();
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
        this.month = in.readInt();
        this.suggestionImage = in.readString();
        this.planTextColor = in.readString();
        this.discountImage = in.readString();
        this.discountPercent = in.readInt();
        this.planStrikethroughPriceColor = in.readString();
        this.planDiscountTitle = in.readString();
        // Action's class loader lets the Parcel resolve Action's CREATOR; if a null was written,
        // the result is null.
        this.action = in.readParcelable(Action.class.getClassLoader());
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when it unparcels a
     * Plan.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null.
            return new Plan[size];
        }
    };
}
