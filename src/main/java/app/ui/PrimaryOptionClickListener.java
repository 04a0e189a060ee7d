/*
 * Click handler for a ToggleController's first option that acts only when that option is checked.
 * In mode 0 it reports the CollectionBottomSheet to that sheet's listener. In any other mode it
 * opens the privacy dialog of a SocialProfileMenuDialog and then dismisses that menu.
 */
package app.ui;

import android.view.View;

import app.dialogs2.CollectionBottomSheet;
import app.dialogs2.SocialProfileMenuDialog;
import app.dialogs2.ToggleController;

public final class PrimaryOptionClickListener implements View.OnClickListener {
    public final ToggleController holder;

    public PrimaryOptionClickListener(ToggleController holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only react when the first option is checked
        if (holder.firstOption.isChecked()) {
            // holder.owner is cast by mode, so a controller must pair mode 0 with a
            // CollectionBottomSheet and any other mode with a SocialProfileMenuDialog.
            switch (holder.mode) {
                case 0 -> {
                    CollectionBottomSheet owner = (CollectionBottomSheet) holder.owner;
                    owner.listener.onOptionSelected(owner);
                }
                default -> {
                    SocialProfileMenuDialog owner = (SocialProfileMenuDialog) holder.owner;
                    owner.showPrivacyDialog();
                    owner.dismiss();
                }
            }
        }
    }
}
