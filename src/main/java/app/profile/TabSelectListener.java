package app.profile;

import app.callbacks.AppUtils;

import a4.d;
import a4.g;

import androidx.viewpager.widget.ViewPager;

/**
 * type 0 expects a ProfileFragment target; any other type expects a ViewPager.
 */
public final class TabSelectListener implements d {
    public final Object target;
    public final int type;

    public TabSelectListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(g gVar) {
        if (this.type != 0) {
            ((ViewPager) this.target).setCurrentItem(gVar.b);
            return;
        }
        ProfileFragment profileFragment = (ProfileFragment) target;
        // When gVar.b is 1, extraLayout is shown only if the profile token passes
        // isSocialTokenMatch, and is otherwise left as it was. Any other value hides it.
        if (gVar.b == 1) {
            if (AppUtils.isSocialTokenMatch(profileFragment.getProfileToken())) {
                profileFragment.extraLayout.setVisibility(0);
            }
            return;
        }
        profileFragment.extraLayout.setVisibility(8);
    }
}
