/*
 * Connects the plans screen's image loading and banner slider back to the owning PlansFragment.
 * Both load-finished and load-ready callbacks paint the fragment's background view with the
 * primary background color. A banner tap reports the banner, then opens its action with a fixed
 * source tag.
 */
package app.invoice;

import app.callbacks.AppUtils;

import app.ui.LoadCallback;

import app.ui.lists.BannerListener;

import android.os.Bundle;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.entities.Banner;

public final class BannerActions implements LoadCallback, BannerListener {
    public final PlansFragment fragment;

    public BannerActions(PlansFragment plansFragment) {
        this.fragment = plansFragment;
    }

    @Override // app.ui.LoadCallback
    public void onFinish() {
        // Runs when the background image load completes; onReady below applies the same color, so
        // either callback leaves the same result.
        this.fragment.backgroundImage.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.fragment.activity, R.color.colorPrimaryBackground));
    }

    @Override // app.ui.LoadCallback
    public void onReady() {
        this.fragment.backgroundImage.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.fragment.activity, R.color.colorPrimaryBackground));
    }

    @Override // app.ui.LoadCallback
    public void onStart() {
    }

    @Override // app.ui.LoadCallback
    public void onStop() {
    }

    @Override // app.ui.lists.BannerListener
    public void onBannerClick(Banner banner) {
        // The banner is reported before its action is opened.
        AppUtils.sendBannerRequest(this.fragment.activity, banner);
        BaseActivity baseActivity = this.fragment.activity;
        Action action = banner.getAction();
        Bundle arguments = this.fragment.getArguments();
        // The refId argument is passed only when the fragment has an arguments bundle, otherwise
        // null.
        AppUtils.openAction(baseActivity, action, "PLAN_LIST_BANNER", arguments != null ? arguments.getString("refId") : null);
    }
}
