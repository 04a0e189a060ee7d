/*
 * Expands or collapses the upgrade dialog's changes description. A GONE description becomes
 * VISIBLE and the arrow turns to 180 degrees. Any other visibility, VISIBLE or INVISIBLE,
 * collapses it to GONE and turns the arrow back to 0.
 */
package dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ToggleClickListener implements View.OnClickListener {
    public final AppUpgradeDialog dialog;

    public ToggleClickListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUpgradeDialog dialogInstance = dialog;
        TextView descView = dialogInstance.changesDescriptionText;
        int visibility = descView.getVisibility();
        if (visibility == View.GONE) {
            descView.setVisibility(View.VISIBLE);
            ImageView arrow = dialogInstance.arrowImage;
            arrow.setRotation(180f);
        } else {
            descView.setVisibility(View.GONE);
            ImageView arrow = dialogInstance.arrowImage;
            arrow.setRotation(0f);
        }
    }
}
