/*
 * Calls com.bumptech.glide.d.O0 on click with the owner's activity and the MY_WELRETRO_HEADER key,
 * exactly as HeaderClickListener does.
 */
package app.ui;

import android.view.View;

public final class HeaderTapListener implements View.OnClickListener
{
    public final ProfileCardHolder owner;

    public HeaderTapListener(final ProfileCardHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        com.bumptech.glide.d.O0(this.owner.activity, null, "MY_WELRETRO_HEADER", null);
    }
}
