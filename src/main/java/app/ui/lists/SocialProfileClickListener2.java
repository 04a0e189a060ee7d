/*
 * On a tap, asks the CallbackHolder stored as the owning adapter's extra to open this profile. If
 * extra holds another type, the cast throws ClassCastException.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.SocialProfile;
import app.search.CallbackHolder;

public final class SocialProfileClickListener2 implements View.OnClickListener {

    public final MultiTypeAdapter3 owner;
    public final SocialProfile profile;

    public SocialProfileClickListener2(MultiTypeAdapter3 caller, SocialProfile sp) {
        owner = caller;
        this.profile = sp;
    }

    @Override
    public void onClick(View view) {
        CallbackHolder holder = (CallbackHolder) owner.extra;
        holder.openSocialProfile(profile);
    }
}
