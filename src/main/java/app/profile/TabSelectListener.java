package app.profile;

import app.callbacks.AppUtils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * type 0 expects a ProfileFragment target; any other type expects a ViewPager.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int type;

    public TabSelectListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab gVar) {
        if (this.type != 0) {
            ((ViewPager) this.target).setCurrentItem(gVar.getPosition());
            return;
        }
        ProfileFragment profileFragment = (ProfileFragment) target;
        // When the position is 1, extraLayout is shown only if the profile token passes
        // isSocialTokenMatch, and is otherwise left as it was. Any other value hides it.
        if (gVar.getPosition() == 1) {
            if (AppUtils.isSocialTokenMatch(profileFragment.getProfileToken())) {
                profileFragment.extraLayout.setVisibility(0);
            }
            return;
        }
        profileFragment.extraLayout.setVisibility(8);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
