/*
 * Sizes views from the screen width in pixels, which is re-read from the application's
 * DisplayMetrics on every call so results follow rotation and size changes. Most helpers compute
 * (width − margin) / ratio and write it into the view's existing LayoutParams, so the view must
 * already have them. The card helpers also set the corner radius to half the side, which turns a
 * square card into a circle.
 */
package app.dialogs;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import utils.AppUtils;
import net.welretro.android.main.MyApplication;

public final class ScreenSizer {

    public static DisplayMetrics getDisplayMetrics2() {
       return MyApplication.appContext.getResources().getDisplayMetrics();
    }
 
    public static int getScreenHeight() {
       return getDisplayMetrics2().heightPixels;
    }
 
    public static int getScreenWidth() {
       return getDisplayMetrics2().widthPixels;
    }
 
    /**
     * Example: a width of 1080 with ratio 3 gives a 360 by 360 frame and a card radius of 180.
     */
    public static void sizeCircularLayout(FrameLayout frameLayout, CardView cardView, float ratio) {
       frameLayout.getLayoutParams().height = (int)((Float.valueOf(getScreenWidth()) / ratio));
       frameLayout.getLayoutParams().width = (int)((Float.valueOf(getScreenWidth()) / ratio));
       cardView.setRadius(getScreenWidth() / ratio / 2.0F);
    }
 
    public static void sizeCard(CardView cardView, float ratio) {
       cardView.getLayoutParams().height = (int)((Float.valueOf(getScreenWidth()) / ratio));
       cardView.getLayoutParams().width = (int)((Float.valueOf(getScreenWidth()) / ratio));
       cardView.setRadius(getScreenWidth() / ratio / 2.0F);
    }
 
    /** sizeCard under the name the older ticket chat rows call. */
    public static void resize(CardView cardView, float ratio) {
       sizeCard(cardView, ratio);
    }
 
    public static void sizeGridItem(FrameLayout frameLayout, CardView cardView) {
       // Three columns after a 64dp total margin. Example: a width of 1080 with 64dp equal to 168
       // px gives (1080 − 168) / 3 = 304, and the radius is 304 / 2 = 152 by integer division.
       int i = (int)((Float.valueOf(getScreenWidth() - AppUtils.dpToPx(64)) / 3.0F));
       frameLayout.getLayoutParams().width = i;
       frameLayout.getLayoutParams().height = i;
       cardView.setRadius((i / 2));
    }
 
    public static void sizeHalfWidthCard(CardView cardView) {
       // Two cards per row after 36dp of margins, with height = width / 2.1. Example: 1080 − 108 =
       // 972, which halves to 486 wide, and 486 / 2.1 truncates to 231 high.
       int i = (int)((Float.valueOf(getDisplayMetrics2().widthPixels - AppUtils.dpToPx(36)) / 2.0F));
       cardView.getLayoutParams().width = i;
       cardView.getLayoutParams().height = (int)((Float.valueOf(i) / 2.1F));
    }
 
    public static void sizeSquareCard(CardView cardView, int marginDp, float ratio) {
       int i = (int)((Float.valueOf(getDisplayMetrics2().widthPixels - AppUtils.dpToPx(marginDp)) / ratio));
       cardView.getLayoutParams().width = i;
       cardView.getLayoutParams().height = i;
    }
 
    public static void sizeViewSquare(View view, float ratio) {
       view.getLayoutParams().height = (int)((Float.valueOf(getScreenWidth()) / ratio));
       view.getLayoutParams().width = (int)((Float.valueOf(getScreenWidth()) / ratio));
    }
 
    /**
     * Only the height changes; the width stays whatever the layout gives it.
     */
    public static void sizeViewHeight(View view, int marginDp, float ratio) {
       int i = (int)(Float.valueOf(getDisplayMetrics2().widthPixels - AppUtils.dpToPx(marginDp)) / ratio);
       view.getLayoutParams().height = i;
    }

    /** sizeViewHeight under the name the older gift tutorial callback calls. */
    public static void setViewSize(View view, int marginDp, float ratio) {
        sizeViewHeight(view, marginDp, ratio);
    }
}
