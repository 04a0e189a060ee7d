/*
 * On click, calls com.bumptech.glide.d.O0 with the owner's activity, the key MY_WELRETRO_HEADER
 * and two nulls; the clicked view is unused.
 */
package app.ui;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener
{
    public final ProfileCardHolder owner;

    public HeaderClickListener(final ProfileCardHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        com.bumptech.glide.d.O0(this.owner.activity, null, "MY_WELRETRO_HEADER", null);
    }
}
