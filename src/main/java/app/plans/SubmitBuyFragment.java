/*
 * Shows the invoice screen for one subscription plan taken from the fragment arguments, where the
 * user can pay, apply a coupon, follow a suggestion or open the terms. onViewCreated binds every
 * view and fills the views from the plan, hiding price rows that have no value or would repeat. It
 * also stores the plan and activity that onClick relies on. A pay click disables the button
 * through setPaymentLoading(true), sends a gift or regular invoice request, and hands the reply to
 * InvoiceCallback, which restores the button.
 */
package app.plans;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.CouponResponse;
import net.welretro.android.struct.SubscriptionPlan;

import utils.AppUtils;
import retrofit2.Call;
import sheets.CouponSheet;
import app.ui.DialogLauncher;
import app.ui.GlideImageLoader;
import app.ui.ListenerHolder2;
import app.util.TextViewUtils;
import network.ApiClient;
import network.ApiResponse;

public class SubmitBuyFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_ID = 0;

    /**
     * Set from getActivity() in onViewCreated and stays null before then; the click handlers and
     * InvoiceCallback use it.
     */
    public FragmentActivity activity;

    /**
     * Sent with both the gift and the regular invoice request; it starts as null, and within this
     * class it is only read.
     */
    public String couponCode = null;
    public View rootView;
    public AVLoadingIndicatorView buyProgress;
    public TextView paymentText;
    public TextView oldMonthlyPriceUnit;
    public TextView oldTotalPriceUnit;
    public TextView finalMonthlyPriceUnit;
    public TextView totalFinalPriceUnit;
    public TextView appNameText;
    public FrameLayout oldMonthlyPriceFrame;
    public CardView totalOldPriceStrikeCard;
    public CardView monthlyOldPriceStrikeCard;
    public LinearLayout finalPriceNotMonthlyLayout;
    public TextView finalPriceNotMonthly;
    public TextView finalPriceNotMonthlyUnit;
    public LinearLayout perMonthLayout;
    public TextView perMonthText;
    public TextView priceFinalTitle;
    public CardView suggestionCard;
    public CardView backgroundCard;
    public LinearLayout monthlyPricesContainer;
    public LinearLayout monthlyPricesLayout;
    public LinearLayout oldTotalPriceLayout;
    public LinearLayout oldMonthlyPricesLayout;
    public TextView title;
    public TextView subtitle;
    public TextView oldTotalPrice;
    public TextView oldMonthlyPrice;
    public FrameLayout paymentFrame;
    public LinearLayout couponLayout;
    public TextView suggestionTitle;
    public TextView finalMonthlyPrice;
    public TextView totalFinalPrice;
    public ImageView backgroundImage;
    public ImageView suggestionImage;
    public ImageView discountImage;
    public TextView suggestionDesc;
    public TextView discountTitle;
    public TextView suggestionButton;
    public ImageView oldPriceArrow;
    public TextView termsAndUse;
    /**
     * Copied from getPlan() in onViewCreated, only when the arguments hold a plan. The payment and
     * suggestion click branches read this field rather than getPlan(), so they depend on
     * onViewCreated having run.
     */
    public SubscriptionPlan plan;

    /**
     * Reads the "plan" parcelable from the arguments on each call and returns null when the
     * fragment has no arguments.
     */
    public final SubscriptionPlan getPlan() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getParcelable("plan");
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frm_payment:
                // Returns before setPaymentLoading(true), so a click without a plan leaves the
                // button enabled.
                if (getPlan() == null) return;

                setPaymentLoading(true);
                Call<ApiResponse<CouponResponse>> call;

                Bundle bundle = getArguments();
                // False when there are no arguments or the key is missing, since Bundle.getBoolean
                // returns false for an absent key.
                boolean isFromGiftSubscription = bundle != null && bundle.getBoolean("isFromGiftSubscription");
                if (isFromGiftSubscription) {
                    // Gift invoices also carry the "name" and "description" argument strings;
                    // either one is null when its key is missing.
                    call = ApiClient.getApi().createGiftInvoice(plan.getId(),
                            couponCode,
                            bundle != null ? bundle.getString("name") : null,
                            bundle != null ? bundle.getString("description") : null);
                } else {
                    call = ApiClient.getApi().createInvoice(plan.getId(), couponCode);
                }


                // The callback keeps this fragment so that it can reach activity and turn the
                // loading state off when the reply arrives.
                AppUtils.executeRequest(call, new InvoiceCallback(this), activity);
                break;
            case R.id.ll_coupon: {
                if (getPlan() == null) break;
                // The plan id, stored under "planId", is the only plan data the sheet receives.
                int planId = getPlan().getId();
                CouponAppliedListener couponListener = new CouponAppliedListener();
                CouponSheet couponSheet = new CouponSheet();
                Bundle args = new Bundle();
                args.putInt("planId", planId);
                couponSheet.setArguments(args);
                couponSheet.listenerHolder = new ListenerHolder2(couponListener);
                couponSheet.show(activity.getSupportFragmentManager(), null);
                break;
            }
            case R.id.crd_suggestion: {
                AppAction action = plan.getAction();
                if (action != null) {
                    // Forces the enabled flag to true on the plan's own action object before
                    // handing it over, whatever value it arrived with.
                    action.enabled = true;
                    AppUtils.handlePlanAction(activity, action);
                }
                break;
            }

            // Calls app.util.AppUtils, a different class from the imported utils.AppUtils, with
            // the fixed tag "plans".
            case R.id.txt_termsAndUse: app.util.AppUtils.openTerms(activity, "plans"); break;

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_submit_buy, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured here rather than in onCreateView; everything below this line and every click
        // handler depends on it being set.
        activity = getActivity();

        // bind views
        finalPriceNotMonthlyUnit = rootView.findViewById(R.id.txt_finalPriceWhenPlanIsNotMonthlyUnit);
        finalPriceNotMonthlyLayout = rootView.findViewById(R.id.li_finalPriceWhenPlanIsNotMonthly);
        perMonthLayout = rootView.findViewById(R.id.li_perMonth);
        finalPriceNotMonthly = rootView.findViewById(R.id.txt_finalPriceWhenPlanIsNotMonthly);
        monthlyPricesContainer = rootView.findViewById(R.id.li_monthlyPrices);
        monthlyPricesLayout = rootView.findViewById(R.id.li_monthlyPricesTextViews);
        oldTotalPriceLayout = rootView.findViewById(R.id.li_oldTotalPriceTextViews);
        oldMonthlyPricesLayout = rootView.findViewById(R.id.li_oldMonthlyPricesTextViews);
        finalMonthlyPriceUnit = rootView.findViewById(R.id.txt_finalMonthlyPriceUnit);
        oldTotalPriceUnit = rootView.findViewById(R.id.txt_oldTotalPriceUnit);
        totalFinalPriceUnit = rootView.findViewById(R.id.txt_totalFinalPriceUnit);
        oldMonthlyPriceUnit = rootView.findViewById(R.id.txt_oldMonthlyPriceUnit);
        appNameText = rootView.findViewById(R.id.txt_welretroAppName);
        oldMonthlyPriceFrame = rootView.findViewById(R.id.frm_oldMonthlyPrice);
        totalOldPriceStrikeCard = rootView.findViewById(R.id.crd_strikeThroughSpanTotalOldPrice);
        monthlyOldPriceStrikeCard = rootView.findViewById(R.id.crd_strikeThroughSpanMonthlyOldPrice);
        priceFinalTitle = rootView.findViewById(R.id.txt_priceFinalTitle);
        finalMonthlyPrice = rootView.findViewById(R.id.txt_finalMonthlyPrice);
        oldPriceArrow = rootView.findViewById(R.id.img_oldPriceArrow);
        title = rootView.findViewById(R.id.txt_title);
        subtitle = rootView.findViewById(R.id.txt_subtitleTitle);
        totalFinalPrice = rootView.findViewById(R.id.txt_totalFinalPrice);
        oldTotalPrice = rootView.findViewById(R.id.txt_oldTotalPrice);
        suggestionDesc = rootView.findViewById(R.id.txt_suggestionDesc);
        suggestionButton = rootView.findViewById(R.id.txt_suggestionButton);
        discountTitle = rootView.findViewById(R.id.txt_discountTitleButton);
        suggestionTitle = rootView.findViewById(R.id.txt_suggestionTitle);
        oldMonthlyPrice = rootView.findViewById(R.id.txt_oldMonthlyPrice);
        perMonthText = rootView.findViewById(R.id.txt_perMonth);
        backgroundImage = rootView.findViewById(R.id.img_background);
        buyProgress = rootView.findViewById(R.id.prg_buyButton);
        paymentText = rootView.findViewById(R.id.txt_payment);
        discountImage = rootView.findViewById(R.id.img_discount);
        suggestionImage = rootView.findViewById(R.id.img_suggestion);
        paymentFrame = rootView.findViewById(R.id.frm_payment);
        suggestionCard = rootView.findViewById(R.id.crd_suggestion);
        backgroundCard = rootView.findViewById(R.id.crd_background);
        couponLayout = rootView.findViewById(R.id.ll_coupon);
        termsAndUse = rootView.findViewById(R.id.txt_termsAndUse);

        // add onclick
        paymentFrame.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        suggestionCard.setOnClickListener(this);
        termsAndUse.setOnClickListener(this);

        SubscriptionPlan plan = getPlan();

        // With no plan in the arguments, the views keep their layout values and only the terms
        // text at the end is added.
        if (plan != null) {

            this.plan = plan;

            AppUtils.setupToolbar(activity, rootView, plan.getInvoiceTitle(), 0, true);

            // bind data
            TextViewUtils.setTextOrHide(title, plan.getInvoiceTitle());
            TextViewUtils.setTextOrHide(subtitle, plan.getInvoiceSubtitle());
            TextViewUtils.setTextOrHide(perMonthText, plan.getInvoiceMonthTitle());
            TextViewUtils.setTextOrHide(priceFinalTitle, plan.getInvoicePriceFinalTitle());

            // The discount line is built by appending to whatever text the view already holds: the
            // title in colorGray4, two plain spaces, then the button title in colorYellow from the
            // next block. For example, "Have a code?" and "Apply" end up as "Have a code?  Apply",
            // with each part in its own color; a blank part is skipped.
            if (AppUtils.isNotBlank(plan.getInvoiceDiscountTitle())) {
                String text = plan.getInvoiceDiscountTitle();
                int color = activity.getResources().getColor(R.color.colorGray4);
                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                discountTitle.append(spannable);
                discountTitle.append("  ");

            }

            if (AppUtils.isNotBlank(plan.getInvoiceDiscountButtonTitle())) {
                String text = plan.getInvoiceDiscountButtonTitle();
                int color = activity.getResources().getColor(R.color.colorYellow);
                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                discountTitle.append(spannable);
            }

            // price
            TextViewUtils.setTextOrHide(finalMonthlyPrice, plan.getMonthlyPrice());
            TextViewUtils.setTextOrHide(totalFinalPrice, plan.getPrice());
            TextViewUtils.setTextOrHide(finalMonthlyPriceUnit, plan.getInvoiceUnitTitle());
            TextViewUtils.setTextOrHide(totalFinalPriceUnit, plan.getInvoiceUnitTitle());

            // hide old price views when there is no old price
            if (!AppUtils.isNotBlank(plan.getOldPrice())) {
                oldPriceArrow.setVisibility(View.GONE);
                monthlyPricesLayout.setGravity(Gravity.CENTER);
                oldMonthlyPriceFrame.setVisibility(View.GONE);
                oldTotalPriceLayout.setVisibility(View.GONE);
            }

            // setOldTexts
            TextViewUtils.setTextOrHide(oldMonthlyPrice, plan.getOldMonthlyPrice());
            TextViewUtils.setTextOrHide(oldTotalPrice, plan.getOldPrice());
            TextViewUtils.setTextOrHide(oldMonthlyPriceUnit, plan.getInvoiceUnitTitle());
            TextViewUtils.setTextOrHide(oldTotalPriceUnit, plan.getInvoiceUnitTitle());

            // add strike through over the old prices
            AppUtils.postLayoutUpdate(oldTotalPriceLayout, totalOldPriceStrikeCard, true);
            AppUtils.postLayoutUpdate(oldMonthlyPricesLayout, monthlyOldPriceStrikeCard, false);

            // final price shown when plan is not monthly
            TextViewUtils.setTextOrHide(finalPriceNotMonthly, plan.getMonthlyPrice());
            TextViewUtils.setTextOrHide(finalPriceNotMonthlyUnit, plan.getInvoiceUnitTitle());

            // suggestion
            if (plan.getShowSuggestion()) {
                suggestionCard.setVisibility(View.VISIBLE);
                // The image loads only for a non-blank URL; otherwise GONE leaves no empty space
                // in the card.
                if (AppUtils.isNotBlank(plan.getSuggestionImage())) {
                    suggestionImage.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(activity, plan.getSuggestionImage(), suggestionImage, null);
                } else {
                    suggestionImage.setVisibility(View.GONE);
                }
                TextViewUtils.setTextOrHide(suggestionButton, plan.getSuggestionViewDescription());
                TextViewUtils.setTextOrHide(suggestionTitle, plan.getSuggestionTitle());
                TextViewUtils.setTextOrHide(suggestionDesc, plan.getSuggestionDescription());
            } else {
                suggestionCard.setVisibility(View.GONE);
            }

            // background image / color
            if (AppUtils.isNotBlank(plan.getInvoiceBackgroundColor())) {
                // The color string must be in a form that Color.parseColor accepts, such as
                // "#RRGGBB" or "#AARRGGBB"; any other non-blank text makes it throw
                // IllegalArgumentException.
                backgroundCard.setCardBackgroundColor(Color.parseColor(plan.getInvoiceBackgroundColor()));
            }

            if (AppUtils.isNotBlank(plan.getInvoiceImage())) {
                GlideImageLoader.loadImage(activity, plan.getInvoiceImage(), backgroundImage, null);
            }

            // hide redundant price rows: when total and monthly prices are equal, or when the old monthly price is blank
            String finalPrice = plan.getPrice();
            String monthlyPrice = plan.getMonthlyPrice();
            // Both prices must be non-blank, or the rows stay as bound above, and they are
            // compared as exact strings. With price "120" and monthly "120", the plan counts as
            // monthly, so the monthly row and the per-month line are hidden. With price "300",
            // monthly "100" and a blank old monthly price, the single not-monthly price row
            // replaces the monthly row and the per-month line is centered.
            if (AppUtils.isNotBlank(finalPrice) && AppUtils.isNotBlank(monthlyPrice)) {
                if (monthlyPrice.equals(finalPrice)) { // monthly
                    monthlyPricesContainer.setVisibility(View.GONE);
                    perMonthLayout.setVisibility(View.GONE);
                } else if (!AppUtils.isNotBlank(plan.getOldMonthlyPrice()))  {
                    finalPriceNotMonthlyLayout.setVisibility(View.VISIBLE);
                    monthlyPricesContainer.setVisibility(View.GONE);
                    perMonthLayout.setGravity(Gravity.CENTER);
                }
            }

            // discount image
            if (AppUtils.isNotBlank(plan.getDiscountImage())){
                GlideImageLoader.loadImage(activity, plan.getDiscountImage(), discountImage, null);
                discountImage.setVisibility(View.VISIBLE);
            } else {
                discountImage.setVisibility(View.GONE);
            }

            // colorize app name
            if (AppUtils.isNotBlank(plan.getInvoiceLogoColor())) {
                // The same color format rule applies as for the background color.
                appNameText.setTextColor(Color.parseColor(plan.getInvoiceLogoColor()));
            }
        }

        // terms and use
        termsAndUse.append(AppUtils.underlineColoredText(activity, AppUtils.getStringRes(R.string.termsAndUseWelretro)));
    }

    /**
     * Called with true just before an invoice request and with false from every InvoiceCallback
     * outcome shown. A disabled frame no longer passes clicks to onClick, so a request cannot be
     * sent twice while one is in flight. INVISIBLE rather than GONE keeps both views taking their
     * space, so the button keeps its size.
     */
    public final void setPaymentLoading(boolean loading) {
        if (loading) {
            paymentText.setVisibility(View.INVISIBLE);
            paymentFrame.setEnabled(false);
            buyProgress.setVisibility(View.VISIBLE);
        } else {
            paymentFrame.setEnabled(true);
            paymentText.setVisibility(View.VISIBLE);
            buyProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Given to the coupon sheet, so that an applied coupon reaches this fragment.
     */
    public final class CouponAppliedListener implements DialogLauncher.PlaylistDialogListener {
        /**
         * A new instance is made on each coupon click; it holds nothing but this reference to the
         * enclosing fragment.
         */
        public final SubmitBuyFragment outer = SubmitBuyFragment.this;
    }
}
