/*
 * Shows subscription plans as cards whose texts, colors and images all come from SubscriptionPlan
 * fields. A click anywhere on a card goes to PlanBuyClickListener with that card's plan. Binding
 * fills the text views through TextViewUtils, tints cards with parsed color strings and loads
 * images with GlideImageLoader. It finishes by choosing which price layout to reveal: the
 * discounted layout when an old price exists, otherwise the single-price or multiple-month layout,
 * depending on whether the price and the monthly price match.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;
import app.plans.PlanItemListener;
import app.ui.GlideImageLoader;
import app.util.TextViewUtils;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.SubscriptionPlan;

public final class PlanAdapter extends RecyclerView.Adapter {
    public final Context activity;
    /**
     * Holds a PlanItemListener; PlanBuyClickListener casts it back to that type to reach the plan
     * list fragment.
     */
    public final PlanListener listener;
    public final ArrayList<SubscriptionPlan> plans;

    /**
     * Declares no methods and only types the listener field.
     */
    public interface PlanListener {
    }

    /**
     * The activity is stored as a Context and cast back to FragmentActivity for every image load.
     */
    public PlanAdapter(ArrayList<SubscriptionPlan> arrayList, FragmentActivity fragmentActivity, PlanItemListener planItemListener) {
        this.plans = arrayList;
        this.activity = fragmentActivity;
        this.listener = planItemListener;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new PlanViewHolder(J_2.g(recyclerView, R.layout.plan_item, recyclerView, false));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        SubscriptionPlan plan = this.plans.get(i);
        // The listener captures the plan bound here, so a recycled card opens the plan it
        // currently shows.
        planViewHolder.parentCard.setOnClickListener(new PlanBuyClickListener(this, plan));
        String anyMonthTitle = plan.getPlanEveryMonthTitle();
        String textColor = plan.getPlanTextColor();
        TextView anyMonthTextView = planViewHolder.anyMonthText;
        TextViewUtils.setTextAndColorOrHide(anyMonthTextView, anyMonthTitle, textColor);
        // The every-month title is written a second time, into the multiple-month layout's title,
        // so whichever price layout is revealed later carries it.
        String anyMonthTitle2 = plan.getPlanEveryMonthTitle();
        String textColor2 = plan.getPlanTextColor();
        TextView multipleMonthPriceWithoutDiscountTitleTextView = planViewHolder.multipleMonthPriceWithoutDiscountTitle;
        TextViewUtils.setTextAndColorOrHide(multipleMonthPriceWithoutDiscountTitleTextView, anyMonthTitle2, textColor2);
        String title = plan.getPlanTitle();
        String color = plan.getPlanTiterColor();
        TextView monthTextView = planViewHolder.monthText;
        TextViewUtils.setTextAndColorOrHide(monthTextView, title, color);
        String buyButtonTitle = plan.getPlanBuyButtonTitle();
        String buyButtonTitleColor = plan.getPlanBuyButtonTitleColor();
        TextView buyButtonTextView = planViewHolder.buyButton;
        TextViewUtils.setTextAndColorOrHide(buyButtonTextView, buyButtonTitle, buyButtonTitleColor);
        if (AppUtils.isNotBlank(plan.getPlanIconImage())) {
            GlideImageLoader.loadImage((FragmentActivity) this.activity, plan.getPlanIconImage(), planViewHolder.planImage, null);
            // 0 is View.VISIBLE and 8 is View.GONE, here and below.
            planViewHolder.planImage.setVisibility(0);
        } else {
            planViewHolder.planImage.setVisibility(8);
        }
        // The monthly price in the plan text color fills both the plain price and the
        // multiple-month price views; the unit title fills both unit views the same way.
        String monthlyPrice = plan.getMonthlyPrice();
        String textColor3 = plan.getPlanTextColor();
        TextView priceWithoutDiscountTextView = planViewHolder.priceWithoutDiscount;
        TextViewUtils.setTextAndColorOrHide(priceWithoutDiscountTextView, monthlyPrice, textColor3);
        String monthlyPrice2 = plan.getMonthlyPrice();
        String textColor4 = plan.getPlanTextColor();
        TextViewUtils.setTextWithColor(planViewHolder.multipleMonthPriceWithoutDiscountPrice, monthlyPrice2, textColor4);
        String unit = plan.getPlanUnitTitle();
        String textColor5 = plan.getPlanTextColor();
        TextViewUtils.setTextWithColor(planViewHolder.priceWithoutDiscountUnit, unit, textColor5);
        String unit2 = plan.getPlanUnitTitle();
        String textColor6 = plan.getPlanTextColor();
        TextViewUtils.setTextWithColor(planViewHolder.multipleMonthPriceWithoutDiscountUnit, unit2, textColor6);
        // The old price and its unit use the old-price color instead of the plan text color.
        String monthlyPrice3 = plan.getOldMonthlyPrice();
        String oldPriceColor = plan.getPlanOldPriceColor();
        TextView oldPriceTextView = planViewHolder.oldPrice;
        TextViewUtils.setTextAndColorOrHide(oldPriceTextView, monthlyPrice3, oldPriceColor);
        String unitTitle = plan.getPlanUnitTitle();
        String planOldPriceColor = plan.getPlanOldPriceColor();
        TextViewUtils.setTextWithColor(planViewHolder.oldPriceUnit, unitTitle, planOldPriceColor);
        // The price shown beside the old price is the monthly price, and the unit shown with it is
        // the plan unit title.
        String discountPrice = plan.getMonthlyPrice();
        String textColor7 = plan.getPlanTextColor();
        TextView priceWithDiscountTextView = planViewHolder.priceWithDiscount;
        TextViewUtils.setTextAndColorOrHide(priceWithDiscountTextView, discountPrice, textColor7);
        String discountPrice2 = plan.getPlanUnitTitle();
        String discountPriceColor = plan.getPlanTextColor();
        TextViewUtils.setTextWithColor(planViewHolder.priceWithDiscountUnit, discountPrice2, discountPriceColor);
        String priceStrikeColor = plan.getPlanStrikethroughPriceColor();
        // Both views are checked for null before use; the strike-through card's color changes only
        // when a color string is given, otherwise it keeps its current color.
        if (planViewHolder.pricesWithDiscountTextViewsLayout != null && planViewHolder.strikeThroughCard != null) {
            if (AppUtils.isNotBlank(priceStrikeColor)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // such as one without a leading '#', so a malformed color in the plan fails the
                // bind; the same holds for every parseColor call below.
                planViewHolder.strikeThroughCard.setCardBackgroundColor(Color.parseColor(priceStrikeColor));
            }
            AppUtils.postLayoutUpdate(planViewHolder.pricesWithDiscountTextViewsLayout, planViewHolder.strikeThroughCard, true);
        }
        // The percent card is shown only when the plan has a discount title and is hidden
        // otherwise, so a recycled card does not keep the previous plan's badge; its background
        // changes only when a color is given.
        if (AppUtils.isNotBlank(plan.getPlanDiscountTitle())) {
            planViewHolder.percentCard.setVisibility(0);
            if (AppUtils.isNotBlank(plan.getPlanDiscountBackgroundColor())) {
                planViewHolder.percentCard.setCardBackgroundColor(Color.parseColor(plan.getPlanDiscountBackgroundColor()));
            }
            if (AppUtils.isNotBlank(plan.getPlanDiscountTitle())) {
                String discountTitle = plan.getPlanDiscountTitle();
                String discountTitleColor = plan.getPlanDiscountTitleColor();
                TextViewUtils.setTextAndColorOrHide(planViewHolder.percentText, discountTitle, discountTitleColor);
            }
        } else {
            planViewHolder.percentCard.setVisibility(8);
        }
        // The background color, background image and buy-button color are each applied only when
        // their string is not blank; a blank value leaves the view as it is.
        if (AppUtils.isNotBlank(plan.getPlanBackgroundColor())) {
            planViewHolder.parentCard.setCardBackgroundColor(Color.parseColor(plan.getPlanBackgroundColor()));
        }
        if (AppUtils.isNotBlank(plan.getPlanImage())) {
            GlideImageLoader.loadImage((FragmentActivity) this.activity, plan.getPlanImage(), planViewHolder.backgroundImage, null);
        }
        if (AppUtils.isNotBlank(plan.getPlanButtonBuyBackgroundColor())) {
            int parseColor = Color.parseColor(plan.getPlanButtonBuyBackgroundColor());
            planViewHolder.buyCard.setCardBackgroundColor(parseColor);
        }
        // An old price selects the discounted layout: the plain price text becomes invisible (4,
        // which keeps its space) and pricesWithDiscountLayout becomes visible. The early return
        // leaves both non-discount layouts untouched.
        if (AppUtils.isNotBlank(plan.getOldPrice())) {
            priceWithoutDiscountTextView.setVisibility(4);
            planViewHolder.pricesWithDiscountLayout.setVisibility(0);
            return;
        }
        // Without an old price, a blank price or a blank monthly price reveals no layout. Equal
        // strings reveal the single-price layout and different ones the multiple-month layout; for
        // example, price "90" with monthly price "30" shows the multiple-month row.
        String price = plan.getPrice();
        String monthlyPrice4 = plan.getMonthlyPrice();
        if (!AppUtils.isNotBlank(price)) {
            return;
        }
        if (AppUtils.isNotBlank(monthlyPrice4)) {
            if (price.equals(monthlyPrice4)) {
                planViewHolder.priceWithoutDiscountLayout.setVisibility(0);
            } else {
                planViewHolder.multipleMonthPriceWithoutDiscountLayout.setVisibility(0);
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.plans.size();
    }

    /**
     * Looks up every view of plan_item once, and binding writes only to these fields.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final ImageView backgroundImage;
        public final TextView anyMonthText;
        public final CardView buyCard;
        public final TextView buyButton;
        public final ImageView planImage;
        public final LinearLayout priceWithoutDiscountLayout;
        public final LinearLayout multipleMonthPriceWithoutDiscountLayout;
        public final TextView multipleMonthPriceWithoutDiscountTitle;
        public final TextView multipleMonthPriceWithoutDiscountPrice;
        public final TextView priceWithoutDiscountUnit;
        public final TextView multipleMonthPriceWithoutDiscountUnit;
        public final TextView monthText;
        public final CardView percentCard;
        public final TextView percentText;
        public final CardView parentCard;
        public final LinearLayout pricesWithDiscountLayout;
        public final LinearLayout pricesWithDiscountTextViewsLayout;
        public final TextView oldPrice;
        public final CardView strikeThroughCard;
        public final TextView priceWithDiscount;
        public final TextView priceWithoutDiscount;
        public final TextView oldPriceUnit;
        public final TextView priceWithDiscountUnit;

        public PlanViewHolder(View view) {
            super(view);
            this.priceWithoutDiscountLayout = (LinearLayout) view.findViewById(R.id.li_priceWithoutDiscount);
            this.multipleMonthPriceWithoutDiscountLayout = (LinearLayout) view.findViewById(R.id.li_multipleMonthPriceWithoutDiscountPrice);
            this.multipleMonthPriceWithoutDiscountTitle = (TextView) view.findViewById(R.id.txt_multipleMonthPriceWithoutDiscountTitle);
            this.multipleMonthPriceWithoutDiscountPrice = (TextView) view.findViewById(R.id.txt_multipleMonthPriceWithoutDiscountPrice);
            this.multipleMonthPriceWithoutDiscountUnit = (TextView) view.findViewById(R.id.txt_multipleMonthPriceWithoutDiscountPriceUnit);
            this.priceWithoutDiscountUnit = (TextView) view.findViewById(R.id.txt_priceWithoutDiscountUnit);
            this.pricesWithDiscountTextViewsLayout = (LinearLayout) view.findViewById(R.id.li_pricesWithDiscountTextViews);
            this.oldPriceUnit = (TextView) view.findViewById(R.id.txt_oldPriceUnit);
            this.priceWithDiscountUnit = (TextView) view.findViewById(R.id.txt_priceWithDiscountUnit);
            this.buyButton = (TextView) view.findViewById(R.id.txt_buy);
            this.strikeThroughCard = (CardView) view.findViewById(R.id.crd_strikeThroughSpan);
            this.priceWithoutDiscount = (TextView) view.findViewById(R.id.txt_priceWithoutDiscount);
            this.pricesWithDiscountLayout = (LinearLayout) view.findViewById(R.id.li_pricesWithDiscount);
            this.parentCard = (CardView) view.findViewById(R.id.crd_parent);
            this.oldPrice = (TextView) view.findViewById(R.id.txt_oldPrice);
            this.priceWithDiscount = (TextView) view.findViewById(R.id.txt_priceWithDiscount);
            this.percentText = (TextView) view.findViewById(R.id.txt_percent);
            this.monthText = (TextView) view.findViewById(R.id.txt_month);
            this.buyCard = (CardView) view.findViewById(R.id.crd_buy);
            this.percentCard = (CardView) view.findViewById(R.id.crd_percent);
            this.anyMonthText = (TextView) view.findViewById(R.id.txt_anyMonth);
            this.planImage = (ImageView) view.findViewById(R.id.img_plan);
            this.backgroundImage = (ImageView) view.findViewById(R.id.img_background);
        }
    }
}
