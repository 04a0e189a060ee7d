/*
 * Shows a coach-mark tooltip overlay. The constructor binds the overlay's views, from the activity
 * when parent is null and from parent otherwise. Mode 2 uses the minimize-layout ids; any other
 * mode uses the regular ids, which also include an arrow. It then posts a delayed setup task:
 * MinimizeTooltipTask after 2000 ms for mode 2, TooltipTask after 500 ms otherwise. That task
 * calls the static helpers here to fade the root in, unless a shared-preferences flag is set, and
 * to stagger the four circle views. The runnables read these public fields directly.
 */
package app.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class CoachTooltip {
    public final Activity activity;
    /**
     * Bound only for modes other than 2, so it stays null for a mode-2 tooltip.
     */
    public ImageView arrow;
    public ImageView circleX;
    public ImageView circleXx;
    public ImageView circleXxx;
    public ImageView circleXxxx;
    public TextView descText;
    /**
     * 2 selects the minimize layout and any other value the regular one; the same value is later
     * passed as the type to showTooltipIfNeeded.
     */
    public final int mode;
    public FrameLayout root;
    public TextView understandText;

    public CoachTooltip(Activity activity, View parent, int mode) {
        this.activity = activity;
        this.mode = mode;
        // With a null parent the ids are searched in the whole activity window; otherwise the
        // search is limited to parent's subtree.
        if (parent == null) {
            if (mode == 2) {
                this.understandText = (TextView) activity.findViewById(R.id.txt_understandMinimize);
                this.circleX = (ImageView) activity.findViewById(R.id.img_circleMinimizeX);
                this.circleXx = (ImageView) activity.findViewById(R.id.img_circleMinimizeXx);
                this.circleXxx = (ImageView) activity.findViewById(R.id.img_circleMinimizeXxx);
                this.circleXxxx = (ImageView) activity.findViewById(R.id.img_circleMinimizeXxxx);
                this.root = (FrameLayout) activity.findViewById(R.id.frm_tooltipRootMinimize);
                this.descText = (TextView) activity.findViewById(R.id.txt_descMinimize);
            } else {
                this.understandText = (TextView) activity.findViewById(R.id.txt_understand);
                this.circleX = (ImageView) activity.findViewById(R.id.img_circleX);
                this.circleXx = (ImageView) activity.findViewById(R.id.img_circleXx);
                this.circleXxx = (ImageView) activity.findViewById(R.id.img_circleXxx);
                this.circleXxxx = (ImageView) activity.findViewById(R.id.img_circleXxxx);
                this.root = (FrameLayout) activity.findViewById(R.id.frm_tooltipRoot);
                this.arrow = (ImageView) activity.findViewById(R.id.img_arrow);
                this.descText = (TextView) activity.findViewById(R.id.txt_desc);
            }
        } else if (mode == 2) {
            this.understandText = (TextView) parent.findViewById(R.id.txt_understandMinimize);
            this.circleX = (ImageView) parent.findViewById(R.id.img_circleMinimizeX);
            this.circleXx = (ImageView) parent.findViewById(R.id.img_circleMinimizeXx);
            this.circleXxx = (ImageView) parent.findViewById(R.id.img_circleMinimizeXxx);
            this.circleXxxx = (ImageView) parent.findViewById(R.id.img_circleMinimizeXxxx);
            this.root = (FrameLayout) parent.findViewById(R.id.frm_tooltipRootMinimize);
            this.descText = (TextView) parent.findViewById(R.id.txt_descMinimize);
        } else {
            this.understandText = (TextView) parent.findViewById(R.id.txt_understand);
            this.circleX = (ImageView) parent.findViewById(R.id.img_circleX);
            this.circleXx = (ImageView) parent.findViewById(R.id.img_circleXx);
            this.circleXxx = (ImageView) parent.findViewById(R.id.img_circleXxx);
            this.circleXxxx = (ImageView) parent.findViewById(R.id.img_circleXxxx);
            this.root = (FrameLayout) parent.findViewById(R.id.frm_tooltipRoot);
            this.arrow = (ImageView) parent.findViewById(R.id.img_arrow);
            this.descText = (TextView) parent.findViewById(R.id.txt_desc);
        }
        // The no-argument Handler binds to the current thread's Looper, so the constructor must
        // run on a thread that has one, normally the main thread.
        if (mode == 2) {
            new Handler().postDelayed(new MinimizeTooltipTask(this), 2000);
        } else {
            new Handler().postDelayed(new TooltipTask(this), 500);
        }
    }

    /**
     * Fades frameLayout out over 400 ms and posts HideViewRunnable at the same 400 ms, so hiding
     * happens as the fade ends.
     */
    public static void fadeOutTooltip(CoachTooltip coachTooltip, FrameLayout frameLayout) {
        // getClass() throws NullPointerException at this point if coachTooltip is null, before any
        // animation starts.
        coachTooltip.getClass();
        YoYo.with(Techniques.FadeOut).duration(400L).playOn(frameLayout);
        new Handler().postDelayed(new HideViewRunnable(coachTooltip, frameLayout), 400L);
    }

    /**
     * Type 1 checks the myPlaylistEditTooltip flag and type 2 checks the playerMinimizeTooltip
     * flag. A missing flag reads as false, so the tooltip fades in. Any other type shows nothing,
     * and nothing in this class sets either flag.
     */
    public static void showTooltipIfNeeded(CoachTooltip coachTooltip, int type) {
        SharedPreferences playlistTooltipShared;
        coachTooltip.getClass();
        if (type == 1) {
            SharedPreferences tooltipShared = MyApplication.instance.getSharedPreferences("generalSharedPref", 0);
            if (!tooltipShared.getBoolean("myPlaylistEditTooltip", false)) {
                fadeInView(coachTooltip.root);
            }
        } else if (type == 2 && !(playlistTooltipShared = MyApplication.instance.getSharedPreferences("generalSharedPref", 0)).getBoolean("playerMinimizeTooltip", false)) {
            fadeInView(coachTooltip.root);
        }
    }

    /**
     * Each circle's ShowViewRunnable is posted 150 ms after the previous one's, at 150, 300, 450
     * and 600 ms, so the four circles appear in sequence.
     */
    public static void animateCircles(CoachTooltip coachTooltip) {
        coachTooltip.animateCircle(coachTooltip.circleX, 150);
        coachTooltip.animateCircle(coachTooltip.circleXx, 300);
        coachTooltip.animateCircle(coachTooltip.circleXxx, 450);
        coachTooltip.animateCircle(coachTooltip.circleXxxx, 600);
    }

    /**
     * Visibility is set before the fade because an alpha animation alone does not show a GONE or
     * INVISIBLE view.
     */
    public static void fadeInView(View view) {
        view.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeIn).duration(400L).playOn(view);
    }

    /**
     * delay is counted in milliseconds from this call, not from the previous circle's runnable.
     */
    public final void animateCircle(ImageView imageView, int delay) {
        new Handler().postDelayed(new ShowViewRunnable(this, imageView), delay);
    }
}
