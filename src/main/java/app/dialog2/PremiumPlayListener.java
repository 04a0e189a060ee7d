/*
 * Click listener from a ChoiceDialog that passes the dialog's activity and a fixed key string to
 * com.bumptech.glide.d.O0. It does not dismiss the dialog.
 */
package app.dialog2;

import android.view.View;

public final class PremiumPlayListener implements View.OnClickListener {

    public final ChoiceDialog dialog;

    public PremiumPlayListener(ChoiceDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override
    public void onClick(View view) {
        ChoiceDialog dialog = this.dialog;
        com.bumptech.glide.d.O0(dialog.activity, null, "PREMIUM_COLLECTION_PLAY_TRACKS_BUTTON_DIALOG", null);
    }
}
