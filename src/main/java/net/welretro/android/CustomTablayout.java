/*
 * TabLayout that, on each measure pass, sets every tab's minimum width from the display width
 * before the standard measuring runs.
 */
package net.welretro.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTablayout extends TabLayout {


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // give every tab an equal share of the screen width
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

        int tabCount = slidingTabStrip.getChildCount();
        // Skipping the zero-tab case avoids dividing by zero below.
        if (tabCount != 0) {
            int widthMetrics = getContext().getResources().getDisplayMetrics().widthPixels;
            // Integer division drops the remainder, e.g. 1080 px over 7 tabs gives 154 each,
            // leaving 2 px unused.
            int sectionWidth = widthMetrics / tabCount;

            for (int i = 0; i < tabCount; i++) {
                View tabView = slidingTabStrip.getChildAt(i);
                tabView.setMinimumWidth(sectionWidth);
            }
        }
        // Runs after the minimums are set so this pass already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CustomTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
