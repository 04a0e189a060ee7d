/*
 * Offers two profile actions, delete and edit, on rows from the profile options layout. Both
 * actions reach their screens through profileController, which must be set before a click. The
 * controller's editActivity supplies the host activity. Delete shows a confirmation dialog whose
 * callback is a holder on that activity; edit opens the avatars screen through the activity's
 * result launcher. Every click then dismisses this dialog.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callbacks.AppUtils;
import app.profile.ProfileController;
import app.dialog2.ConfigurableDialog;
import app.model.ConfirmDialogConfig;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.profile.AvatarsActivity;
import net.welretro.android.activities.profile.EditSocialProfileActivity;

public class ProfileOptionsDialog extends BaseDialogFragment implements View.OnClickListener {
    public View dialogView;
    public LinearLayout artistsRow;
    public LinearLayout editRow;

    /**
     * Read on every click. The delete and edit cases both dereference it and its editActivity.
     */
    public ProfileController profileController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = View.inflate(this.getActivity(), R.layout.dialog_options_profile, null);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity();
        editRow = dialogView.findViewById(R.id.editRow);
        // The field named artistsRow holds the delete row, so this is the view that triggers the
        // delete case.
        artistsRow = dialogView.findViewById(R.id.deleteRow);
        editRow.setOnClickListener(this);

        artistsRow.setOnClickListener(this);
        Dialog dialog = this.getDialog();
        String localizedString = AppUtils.getLocalizedString(R.string.profile_settings);

        AppUtils.setupDialogHeader(dialog, view, localizedString, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteRow:
                ProfileController this$0 = this.profileController;
                BaseActivity editActivity = this$0.editActivity;

                // The config uses the localized delete title, description and button text, a
                // localized cancel label and the warning icon.
                ConfirmDialogConfig confirmConfig = new ConfirmDialogConfig(
                    AppUtils.getLocalizedString(R.string.delete_profile_title),
                    AppUtils.getLocalizedString(R.string.delete_profile_description),
                    AppUtils.getLocalizedString(R.string.delete_profile_button),
                    AppUtils.getLocalizedString(R.string.dialog_cancel),
                    R.drawable.ic_eco_warning,
                    true
                );

                // The holder wraps the edit activity with code 7 and is given to the confirmation
                // dialog as its callback.
                io.sentry.android.replay.util.TargetCallbackHolder callback = new io.sentry.android.replay.util.TargetCallbackHolder(
                    editActivity,
                    7
                );

                // The confirmation dialog is built on the edit activity's own activity, not on
                // this fragment's.
                ConfigurableDialog dialog = new ConfigurableDialog(

                    editActivity.activity,
                    confirmConfig,
                    callback
                );

                dialog.show();
                break;
            case R.id.editRow:
                ProfileController profileController_1 = this.profileController;
                EditSocialProfileActivity edit_ = profileController_1.editActivity;
                BaseActivity activity_1 = edit_.activity;

                Intent intent = new Intent(activity_1, AvatarsActivity.class);
                // Launching through editLauncher rather than startActivity lets the edit activity
                // receive the avatars screen's result.
                edit_.editLauncher.launch(intent);
                break;
        }
        // Runs after either case, and also for an unknown id, so this dialog closes right after
        // the confirmation is shown or the avatars screen is launched.
        this.dismiss();
    }
}
