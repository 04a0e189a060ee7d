/*
 * Describes one subscription plan as 41 fields: 36 strings, most grouped by key prefix into plan_,
 * invoice_ and suggestion_ texts, colours and images, others holding prices as text, plus three
 * ints, one flag and a nested AppAction. Gson fills it from JSON by annotated key, code can also
 * build or patch it through the no-argument constructor and the setters, and it moves between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel walk all 41 fields
 * in one shared fixed order that differs from the declaration order, so the two must always change
 * together.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionPlan implements Parcelable {
    /**
     * CREATOR is what Android calls to rebuild a plan from a parcel, so it must stay public,
     * static and named CREATOR. The anonymous Creator has no type argument, so newArray overrides
     * the erased Object[] signature, yet the array it returns is a SubscriptionPlan[] of the
     * requested length.
     */
    public static final Creator<SubscriptionPlan> CREATOR = new Creator() {
        public SubscriptionPlan createFromParcel(Parcel parcel) {
            return new SubscriptionPlan(parcel);
        }

        public Object[] newArray(int i) {
            return new SubscriptionPlan[i];
        }
    };

    /**
     * action is the only nested Parcelable; writeToParcel puts it last and the Parcel constructor
     * reads it last, so new fields must not be slotted after it on one side only.
     */
    @SerializedName("action")
    private AppAction action;

    @SerializedName("discount_image")
    private String discountImage;

    /**
     * discountPercent, id and month are the only int fields; if Gson finds no matching key they
     * keep the default 0.
     */
    @SerializedName("discount_percent")
    private int discountPercent;

    @SerializedName("id")
    private int id;

    @SerializedName("invoice_background_color")
    private String invoiceBackgroundColor;

    @SerializedName("invoice_discount_button_title")
    private String invoiceDiscountButtonTitle;

    @SerializedName("invoice_discount_title")
    private String invoiceDiscountTitle;

    @SerializedName("invoice_image")
    private String invoiceImage;

    @SerializedName("invoice_logo_color")
    private String invoiceLogoColor;

    @SerializedName("invoice_month_title")
    private String invoiceMonthTitle;

    @SerializedName("invoice_pay_button_title")
    private String invoicePayButtonTitle;

    @SerializedName("invoice_price_final_title")
    private String invoicePriceFinalTitle;

    @SerializedName("invoice_subtitle")
    private String invoiceSubtitle;

    @SerializedName("invoice_title")
    private String invoiceTitle;

    @SerializedName("invoice_unit_title")
    private String invoiceUnitTitle;

    @SerializedName("month")
    private int month;

    /**
     * monthly_price, old_monthly_price, old_price and price are strings taken as the JSON gives
     * them; nothing here parses, formats or compares them, so any currency text or separators
     * survive as sent.
     */
    @SerializedName("monthly_price")
    private String monthlyPrice;

    @SerializedName("old_monthly_price")
    private String oldMonthlyPrice;

    @SerializedName("old_price")
    private String oldPrice;

    /**
     * The plan_ colour and image values are stored as raw text; nothing here checks that a colour
     * string parses or that an image value is reachable.
     */
    @SerializedName("plan_background_color")
    private String planBackgroundColor;

    @SerializedName("plan_button_buy_background_color")
    private String planButtonBuyBackgroundColor;

    @SerializedName("plan_buy_button_title")
    private String planBuyButtonTitle;

    @SerializedName("plan_buy_button_title_color")
    private String planBuyButtonTitleColor;

    @SerializedName("plan_discount_background_color")
    private String planDiscountBackgroundColor;

    @SerializedName("plan_discount_title")
    private String planDiscountTitle;

    @SerializedName("plan_discount_title_color")
    private String planDiscountTitleColor;

    @SerializedName("plan_every_month_title")
    private String planEveryMonthTitle;

    @SerializedName("plan_icon_image")
    private String planIconImage;

    @SerializedName("plan_image")
    private String planImage;

    @SerializedName("plan_old_price_color")
    private String planOldPriceColor;

    @SerializedName("plan_strikethrough_price_color")
    private String planStrikethroughPriceColor;

    @SerializedName("plan_text_color")
    private String planTextColor;

    @SerializedName("plan_titer_color")
    private String planTiterColor;

    @SerializedName("plan_title")
    private String planTitle;

    @SerializedName("plan_unit_title")
    private String planUnitTitle;

    @SerializedName("price")
    private String price;

    /**
     * Defaults to false when show_suggestion is missing. In the parcel it is one byte, 1 for true
     * and 0 for false.
     */
    @SerializedName("show_suggestion")
    private boolean showSuggestion;

    /**
     * The suggestion_ texts and image are kept whether or not showSuggestion is true; nothing here
     * ties them to the flag.
     */
    @SerializedName("suggestion_description")
    private String suggestionDescription;

    @SerializedName("suggestion_image")
    private String suggestionImage;

    @SerializedName("suggestion_title")
    private String suggestionTitle;

    @SerializedName("suggestion_view_description")
    private String suggestionViewDescription;

    /**
     * Gson uses a no-argument constructor when one exists, so each field starts at null, 0 or
     * false and only keys present in the JSON overwrite it; code can also start from here and fill
     * fields with the setters.
     */
    public SubscriptionPlan() {
    }

    /**
     * Reads the 41 values in the exact order writeToParcel wrote them. Parcel reads are
     * positional, so swapping two lines or dropping one shifts every later read and puts values
     * into the wrong fields.
     */
    public SubscriptionPlan(Parcel parcel) {
        this.suggestionViewDescription = parcel.readString();
        this.planDiscountBackgroundColor = parcel.readString();
        this.invoiceLogoColor = parcel.readString();
        this.planButtonBuyBackgroundColor = parcel.readString();
        this.invoiceTitle = parcel.readString();
        this.planBackgroundColor = parcel.readString();
        this.planBuyButtonTitleColor = parcel.readString();
        this.invoiceBackgroundColor = parcel.readString();
        this.planUnitTitle = parcel.readString();
        this.planDiscountTitleColor = parcel.readString();
        this.invoiceUnitTitle = parcel.readString();
        this.planIconImage = parcel.readString();
        this.planImage = parcel.readString();
        this.oldMonthlyPrice = parcel.readString();
        this.price = parcel.readString();
        // The byte written for showSuggestion becomes the flag again through != 0: a written 1
        // gives true, a 0 gives false.
        this.showSuggestion = parcel.readByte() != 0;
        this.invoiceMonthTitle = parcel.readString();
        this.planEveryMonthTitle = parcel.readString();
        // id is the nineteenth value read, after fifteen strings, the suggestion byte and two more
        // strings; its position, not its name, pairs it with writeInt(this.id).
        this.id = parcel.readInt();
        this.planOldPriceColor = parcel.readString();
        this.planTiterColor = parcel.readString();
        this.invoiceDiscountButtonTitle = parcel.readString();
        this.monthlyPrice = parcel.readString();
        this.invoiceDiscountTitle = parcel.readString();
        this.planBuyButtonTitle = parcel.readString();
        this.oldPrice = parcel.readString();
        this.invoiceSubtitle = parcel.readString();
        this.invoicePayButtonTitle = parcel.readString();
        this.invoiceImage = parcel.readString();
        this.suggestionTitle = parcel.readString();
        this.invoicePriceFinalTitle = parcel.readString();
        this.planTitle = parcel.readString();
        this.suggestionDescription = parcel.readString();
        // month is the thirty-fourth value read, between suggestionDescription and
        // suggestionImage, and must stay there on both sides.
        this.month = parcel.readInt();
        this.suggestionImage = parcel.readString();
        this.planTextColor = parcel.readString();
        this.discountImage = parcel.readString();
        // discountPercent is the thirty-eighth value, right after discountImage; it is the last
        // int before the two closing strings and action.
        this.discountPercent = parcel.readInt();
        this.planStrikethroughPriceColor = parcel.readString();
        this.planDiscountTitle = parcel.readString();
        // Supplies AppAction's class loader so the nested object's class can be resolved; a null
        // written by writeParcelable comes back as null.
        this.action = (AppAction) parcel.readParcelable(AppAction.class.getClassLoader());
    }

    /**
     * Every getter returns its field as stored, with no fallback or formatting: strings are null
     * when Gson found no key or a setter stored null, ints are 0 and the flag false.
     */
    public final AppAction getAction() {
        return this.action;
    }

    public final String getDiscountImage() {
        return this.discountImage;
    }

    /**
     * Returns 0 both when the JSON had no discount_percent and when it sent 0, so callers cannot
     * tell the two apart from this value alone.
     */
    public final int getDiscountPercent() {
        return this.discountPercent;
    }

    public final int getId() {
        return this.id;
    }

    public final String getInvoiceBackgroundColor() {
        return this.invoiceBackgroundColor;
    }

    public final String getInvoiceDiscountButtonTitle() {
        return this.invoiceDiscountButtonTitle;
    }

    public final String getInvoiceDiscountTitle() {
        return this.invoiceDiscountTitle;
    }

    public final String getInvoiceImage() {
        return this.invoiceImage;
    }

    public final String getInvoiceLogoColor() {
        return this.invoiceLogoColor;
    }

    public final String getInvoiceMonthTitle() {
        return this.invoiceMonthTitle;
    }

    public final String getInvoicePayButtonTitle() {
        return this.invoicePayButtonTitle;
    }

    public final String getInvoicePriceFinalTitle() {
        return this.invoicePriceFinalTitle;
    }

    public final String getInvoiceSubtitle() {
        return this.invoiceSubtitle;
    }

    public final String getInvoiceTitle() {
        return this.invoiceTitle;
    }

    public final String getInvoiceUnitTitle() {
        return this.invoiceUnitTitle;
    }

    /**
     * Returns the month count as sent; 0 when the key was missing.
     */
    public final int getMonth() {
        return this.month;
    }

    public final String getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public final String getOldMonthlyPrice() {
        return this.oldMonthlyPrice;
    }

    public final String getOldPrice() {
        return this.oldPrice;
    }

    public final String getPlanBackgroundColor() {
        return this.planBackgroundColor;
    }

    public final String getPlanButtonBuyBackgroundColor() {
        return this.planButtonBuyBackgroundColor;
    }

    public final String getPlanBuyButtonTitle() {
        return this.planBuyButtonTitle;
    }

    public final String getPlanBuyButtonTitleColor() {
        return this.planBuyButtonTitleColor;
    }

    public final String getPlanDiscountBackgroundColor() {
        return this.planDiscountBackgroundColor;
    }

    public final String getPlanDiscountTitle() {
        return this.planDiscountTitle;
    }

    public final String getPlanDiscountTitleColor() {
        return this.planDiscountTitleColor;
    }

    public final String getPlanEveryMonthTitle() {
        return this.planEveryMonthTitle;
    }

    public final String getPlanIconImage() {
        return this.planIconImage;
    }

    public final String getPlanImage() {
        return this.planImage;
    }

    public final String getPlanOldPriceColor() {
        return this.planOldPriceColor;
    }

    public final String getPlanStrikethroughPriceColor() {
        return this.planStrikethroughPriceColor;
    }

    public final String getPlanTextColor() {
        return this.planTextColor;
    }

    public final String getPlanTiterColor() {
        return this.planTiterColor;
    }

    public final String getPlanTitle() {
        return this.planTitle;
    }

    public final String getPlanUnitTitle() {
        return this.planUnitTitle;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getSuggestionDescription() {
        return this.suggestionDescription;
    }

    public final String getSuggestionImage() {
        return this.suggestionImage;
    }

    public final String getSuggestionTitle() {
        return this.suggestionTitle;
    }

    public final String getSuggestionViewDescription() {
        return this.suggestionViewDescription;
    }

    /**
     * Reads the flag that writeToParcel stores as a single byte; false unless JSON, a parcel or
     * setShowSuggestion set it.
     */
    public final boolean getShowSuggestion() {
        return this.showSuggestion;
    }

    /**
     * Each setter overwrites one field with no checks, so null strings, a null action and any int
     * value are accepted and later written to the parcel unchanged.
     */
    public final void setAction(AppAction appAction) {
        this.action = appAction;
    }

    public final void setDiscountImage(String str) {
        this.discountImage = str;
    }

    /**
     * Any int is stored as given; nothing here keeps the value within a percentage range.
     */
    public final void setDiscountPercent(int i) {
        this.discountPercent = i;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setInvoiceBackgroundColor(String str) {
        this.invoiceBackgroundColor = str;
    }

    public final void setInvoiceDiscountButtonTitle(String str) {
        this.invoiceDiscountButtonTitle = str;
    }

    public final void setInvoiceDiscountTitle(String str) {
        this.invoiceDiscountTitle = str;
    }

    public final void setInvoiceImage(String str) {
        this.invoiceImage = str;
    }

    public final void setInvoiceLogoColor(String str) {
        this.invoiceLogoColor = str;
    }

    public final void setInvoiceMonthTitle(String str) {
        this.invoiceMonthTitle = str;
    }

    public final void setInvoicePayButtonTitle(String str) {
        this.invoicePayButtonTitle = str;
    }

    public final void setInvoicePriceFinalTitle(String str) {
        this.invoicePriceFinalTitle = str;
    }

    public final void setInvoiceSubtitle(String str) {
        this.invoiceSubtitle = str;
    }

    public final void setInvoiceTitle(String str) {
        this.invoiceTitle = str;
    }

    public final void setInvoiceUnitTitle(String str) {
        this.invoiceUnitTitle = str;
    }

    public final void setMonth(int i) {
        this.month = i;
    }

    public final void setMonthlyPrice(String str) {
        this.monthlyPrice = str;
    }

    public final void setOldMonthlyPrice(String str) {
        this.oldMonthlyPrice = str;
    }

    public final void setOldPrice(String str) {
        this.oldPrice = str;
    }

    public final void setPlanBackgroundColor(String str) {
        this.planBackgroundColor = str;
    }

    public final void setPlanButtonBuyBackgroundColor(String str) {
        this.planButtonBuyBackgroundColor = str;
    }

    public final void setPlanBuyButtonTitle(String str) {
        this.planBuyButtonTitle = str;
    }

    public final void setPlanBuyButtonTitleColor(String str) {
        this.planBuyButtonTitleColor = str;
    }

    public final void setPlanDiscountBackgroundColor(String str) {
        this.planDiscountBackgroundColor = str;
    }

    public final void setPlanDiscountTitle(String str) {
        this.planDiscountTitle = str;
    }

    public final void setPlanDiscountTitleColor(String str) {
        this.planDiscountTitleColor = str;
    }

    public final void setPlanEveryMonthTitle(String str) {
        this.planEveryMonthTitle = str;
    }

    public final void setPlanIconImage(String str) {
        this.planIconImage = str;
    }

    public final void setPlanImage(String str) {
        this.planImage = str;
    }

    public final void setPlanOldPriceColor(String str) {
        this.planOldPriceColor = str;
    }

    public final void setPlanStrikethroughPriceColor(String str) {
        this.planStrikethroughPriceColor = str;
    }

    public final void setPlanTextColor(String str) {
        this.planTextColor = str;
    }

    public final void setPlanTiterColor(String str) {
        this.planTiterColor = str;
    }

    public final void setPlanTitle(String str) {
        this.planTitle = str;
    }

    public final void setPlanUnitTitle(String str) {
        this.planUnitTitle = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setShowSuggestion(boolean showSuggestion) {
        this.showSuggestion = showSuggestion;
    }

    public final void setSuggestionDescription(String str) {
        this.suggestionDescription = str;
    }

    public final void setSuggestionImage(String str) {
        this.suggestionImage = str;
    }

    public final void setSuggestionTitle(String str) {
        this.suggestionTitle = str;
    }

    public final void setSuggestionViewDescription(String str) {
        this.suggestionViewDescription = str;
    }

    /**
     * Returns 0, reporting no CONTENTS_FILE_DESCRIPTOR flag for this plan's parcel data.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the 41 values in the same fixed order the Parcel constructor reads: fifteen strings,
     * the suggestion byte, two strings, id, more strings with month and discountPercent among
     * them, and action last. A field added here needs a matching read at the same position.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.suggestionViewDescription);
        parcel.writeString(this.planDiscountBackgroundColor);
        parcel.writeString(this.invoiceLogoColor);
        parcel.writeString(this.planButtonBuyBackgroundColor);
        parcel.writeString(this.invoiceTitle);
        parcel.writeString(this.planBackgroundColor);
        parcel.writeString(this.planBuyButtonTitleColor);
        parcel.writeString(this.invoiceBackgroundColor);
        parcel.writeString(this.planUnitTitle);
        parcel.writeString(this.planDiscountTitleColor);
        parcel.writeString(this.invoiceUnitTitle);
        parcel.writeString(this.planIconImage);
        parcel.writeString(this.planImage);
        parcel.writeString(this.oldMonthlyPrice);
        parcel.writeString(this.price);
        // The flag is copied to a local and written as one byte, 1 for true or 0 for false, which
        // the reader turns back with != 0.
        boolean show = this.showSuggestion;
        parcel.writeByte(show ? (byte) 1 : (byte) 0);
        parcel.writeString(this.invoiceMonthTitle);
        parcel.writeString(this.planEveryMonthTitle);
        // id goes out nineteenth, matching its read position.
        parcel.writeInt(this.id);
        parcel.writeString(this.planOldPriceColor);
        parcel.writeString(this.planTiterColor);
        parcel.writeString(this.invoiceDiscountButtonTitle);
        parcel.writeString(this.monthlyPrice);
        parcel.writeString(this.invoiceDiscountTitle);
        parcel.writeString(this.planBuyButtonTitle);
        parcel.writeString(this.oldPrice);
        parcel.writeString(this.invoiceSubtitle);
        parcel.writeString(this.invoicePayButtonTitle);
        parcel.writeString(this.invoiceImage);
        parcel.writeString(this.suggestionTitle);
        parcel.writeString(this.invoicePriceFinalTitle);
        parcel.writeString(this.planTitle);
        parcel.writeString(this.suggestionDescription);
        // month goes out thirty-fourth, after suggestionDescription, as the reader expects.
        parcel.writeInt(this.month);
        parcel.writeString(this.suggestionImage);
        parcel.writeString(this.planTextColor);
        parcel.writeString(this.discountImage);
        // discountPercent goes out thirty-eighth, right after discountImage.
        parcel.writeInt(this.discountPercent);
        parcel.writeString(this.planStrikethroughPriceColor);
        parcel.writeString(this.planDiscountTitle);
        // The write flags i are passed on to the nested AppAction; a null action is written as
        // null and read back as null.
        parcel.writeParcelable(this.action, i);
    }
}
