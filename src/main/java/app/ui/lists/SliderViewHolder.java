/*
 * Holder adding a card slider pager that stays null until its creator assigns it.
 */
package app.ui.lists;

import android.view.View;

import com.github.islamkhsh.CardSliderViewPager;

public final class SliderViewHolder extends BaseSearchViewHolder {
    public CardSliderViewPager slider;

    public SliderViewHolder(View v) {
        super(v);
    }
}
