/*
 * Holds a plan card's views: its price blocks, title and unit texts, cards and images. The fields
 * are not final and start out null, so the holder is only usable after the adapter has assigned
 * them. Code that reads a field first gets null.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

/**
 * Plan card holder of MultiTypeAdapter3. The constructor assigns none of the fields; the adapter
 * looks the views up when it creates the holder.
 */
public final class PlanViewHolder extends ItemViewHolder {
    /**
     * The A, B and C price layouts and the alt and second text variants are separate views. Each
     * one stays null until it is assigned.
     */
    public LinearLayout priceLayoutA;
    public LinearLayout priceLayoutB;
    public LinearLayout priceLayoutC;
    public LinearLayout strikethroughLayout;
    public TextView everyMonthTitle;
    public TextView everyMonthTitleAlt;
    public TextView monthlyPrice;
    public TextView monthlyPriceAlt;
    public TextView monthlyPriceSecond;
    public TextView oldMonthlyPrice;
    public TextView oldPriceUnit;
    public TextView unitTitle;
    public TextView unitTitleAlt;
    public TextView unitTitleSecond;
    public TextView buyButtonTitle;
    public TextView discountTitle;
    public TextView planTitle;
    public CardView strikethroughCard;
    public CardView planCard;
    public CardView buyButtonCard;
    public CardView discountCard;
    public ImageView iconImage;
    public ImageView planImage;

    public PlanViewHolder(View itemView) {
        super(itemView);
    }
}
