/*
 * Shows the options menu for a social profile passed in the "profileResponse" argument. In
 * onViewCreated, the header and rows are set up. When AppUtils.isSocialTokenMatch accepts the
 * profile's token, the visibility row is shown instead of the report row. A ScrollListener is then
 * bound with the profile's current private flag. A click on edit, privacy, report or share runs
 * its action and then dismisses the menu. Privacy opens a confirmation dialog that offers the
 * opposite of the current visibility.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog2.ConfigurableDialog;
import app.model.ConfirmDialogConfig;
import app.profile.ProfileFragment;
import app.profile.ProfileReloadCallback;
import net.welretro.android.R;
import net.welretro.android.activities.brilavioActivities.ProfileReportActivity;
import net.welretro.android.activities.profile.EditSocialProfileActivity;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.struct.SocialProfile;

public class SocialProfileMenuDialog extends BaseDialogFragment implements View.OnClickListener {
    public View dialogView;
    public LinearLayout shareRow;
    public LinearLayout deleteRow;
    public LinearLayout editRow;
    public LinearLayout reportRow;
    public LinearLayout visibilityRow;

    /**
     * Supplies the profile fragment used by the edit action, so it must be set before the edit row
     * is clicked.
     */
    public ProfileReloadCallback profileController;

    public FragmentActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = View.inflate(this.getActivity(), R.layout.dialog_options_social_profile, null);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = this.getActivity();

        shareRow = dialogView.findViewById(R.id.shareRow);
        editRow = dialogView.findViewById(R.id.editRow);
        // The field named deleteRow holds the privacy row, so a click on it reaches the privacy
        // case.
        deleteRow = dialogView.findViewById(R.id.privacyRow);
        reportRow = dialogView.findViewById(R.id.reportRow);
        visibilityRow = dialogView.findViewById(R.id.visibility_row);
        shareRow.setOnClickListener(this);

        editRow.setOnClickListener(this);

        deleteRow.setOnClickListener(this);

        reportRow.setOnClickListener(this);
        Dialog dialog = this.getDialog();

        String localizedString = AppUtils.getLocalizedString(R.string.track_options);
        AppUtils.setupDialogHeader(dialog, view, localizedString, 0);
        // If getProfileResponse returns null, this chain throws. The dialog therefore depends on
        // the "profileResponse" argument being present before its view is created.
        String sharedProfileToken = getProfileResponse().getSocialProfile().getToken();
        if (AppUtils.isSocialTokenMatch(sharedProfileToken)) {
            visibilityRow.setVisibility(View.VISIBLE);
            reportRow.setVisibility(View.GONE);
        } else {
            visibilityRow.setVisibility(View.GONE);
            reportRow.setVisibility(View.VISIBLE);
        }
        boolean isPrivate = getProfileResponse().isPrivate();
        // ScrollListener receives this dialog, the activity, the root view and code 1; bind gets
        // the current private flag.
        new ScrollListener(
            this,
            activity,
            dialogView,
            1
        ).bind(isPrivate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editRow: {

                ProfileFragment profileFragment = this.profileController.profileFragment;
                Context context = profileFragment.activity;
                ActivityResultLauncher launcher = profileFragment.editLauncher;
                Intent intent = new Intent(context, EditSocialProfileActivity.class);
                // Falls back to a plain startActivity when the fragment has no result launcher. In
                // that case no result comes back to the fragment.
                if (launcher != null) {
                    launcher.launch(intent);
                } else {
                    context.startActivity(intent);
                }
                break;
            }
            case R.id.privacyRow:
                showPrivacyDialog();
                break;
            case R.id.reportRow:
                Context context_1 = this.activity;
                SocialProfile user = this.getProfileResponse().getSocialProfile();

                // A response without a social profile opens nothing, but the menu is still
                // dismissed below.
                if (user != null) {
                    Intent intent_1 = new Intent(context_1, ProfileReportActivity.class);
                    // The profile is passed as a Parcelable under "social_profile" for the report
                    // screen.
                    intent_1.putExtra("social_profile", (Parcelable) user);
                    context_1.startActivity(intent_1);
                }
                break;
            case R.id.shareRow:
                com.bumptech.glide.d.U0(this.activity);
                break;
        }
        // Reached after every case, including an unknown id.
        this.dismiss();
    }

    public final void showPrivacyDialog() {
        ConfirmDialogConfig confirmConfig;
        boolean currentlyPrivate = getProfileResponse().isPrivate();

        // A private profile is offered a switch to public with the eye icon; a public one is
        // offered a switch to private with the visibility-off icon. In both cases the title string
        // is also used as the confirm button text.
        if (currentlyPrivate) {
            confirmConfig = new ConfirmDialogConfig(
                AppUtils.getLocalizedString(R.string.make_profile_public_title),
                AppUtils.getLocalizedString(R.string.make_profile_public_description),
                AppUtils.getLocalizedString(R.string.make_profile_public_title),
                AppUtils.getLocalizedString(R.string.dialog_cancel),
                R.drawable.ic_eco_eye,
                true
            );
        } else {
            confirmConfig = new ConfirmDialogConfig(
                AppUtils.getLocalizedString(R.string.make_profile_private_title),
                AppUtils.getLocalizedString(R.string.make_profile_private_description),
                AppUtils.getLocalizedString(R.string.make_profile_private_title),
                AppUtils.getLocalizedString(R.string.dialog_cancel),
                R.drawable.ic_eco_visibility_off,
                true
            );
        }

        ConfigurableDialog
            dialog = new ConfigurableDialog(
            this.activity,
            confirmConfig,
            new ForwardingCallback(
                this, 3
            )
        );

        dialog.show();
    }

    public final GetProfileResponse getProfileResponse() {
        // Reads the parcelable on every call. It returns null when there are no arguments or the
        // key is absent.
        Bundle args = this.getArguments();
        GetProfileResponse getProfileResponse = null;
        if (args != null) {
            getProfileResponse = args.getParcelable("profileResponse");
        }
        return getProfileResponse;
    }
}
