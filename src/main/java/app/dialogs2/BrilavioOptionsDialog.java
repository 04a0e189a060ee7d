/*
 * Bottom sheet of actions on one brilavio: owner rows (update, delete) or visitor rows (report,
 * link), chosen by whether the "social_profile" argument's token passes
 * AppUtils.isSocialTokenMatch. onViewCreated binds all four rows to this sheet's onClick, which
 * dispatches on the view id. Link opens a profile fragment, report starts a report activity,
 * delete hands off to a ConfirmDialog, and update passes the brilavio to a helper. Each action
 * pulls its command, brilavio, host, position and enabled values from actionState.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.actions.AppConfig;
import app.callbacks.AppUtils;
import app.commands.ActionCommand;
import app.dialog2.ConfirmDialog;
import app.model.ConfirmDialogConfig;
import app.ui.FragmentNavigator;
import net.welretro.android.R;
import net.welretro.android.activities.brilavioActivities.BrilavioReportActivity;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.SocialProfile;

/**
 * Bottom sheet of actions on one brilavio. Every action reads its inputs from actionState, so that
 * must be set before any row is clicked.
 */
public class BrilavioOptionsDialog extends BaseBottomSheetDialog
        implements View.OnClickListener {
    /**
     * Inflated in onCreateView and searched by onViewCreated for the four option rows.
     */
    public View rootView;
    /**
     * command must be an ActionCommand and brilavio a Brilavio for every row; the link row also
     * casts host to FragmentManager.
     */
    public AppConfig actionState;
    public LinearLayout removeLayout;
    public LinearLayout deleteLayout;
    public LinearLayout linkLayout;
    public LinearLayout reportLayout;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.link:
                dismiss();
                // The sheet is dismissed before navigating, so a null host makes the click only
                // close the sheet; a host that is not a FragmentManager makes this cast throw.
                FragmentManager fragmentManager = (FragmentManager) actionState.host;
                if (fragmentManager != null) {
                    // The brilavio's social profile must be non-null, since its token is read
                    // directly.
                    FragmentNavigator.openProfile(fragmentManager,
                            ((Brilavio) actionState.brilavio).getSocialProfile().getToken());
                }
                break;

            case R.id.delete:
                final ActionCommand state = (ActionCommand) actionState.command;
                final Brilavio brilavio1 = ((Brilavio) actionState.brilavio);
                int position = actionState.position;
                boolean enabled = actionState.enabled;
                // The confirm dialog gets a new config rather than actionState. Command, brilavio,
                // position and enabled are copied, and host becomes this sheet instead of the
                // original host.
                AppConfig confirmState = new AppConfig();
                confirmState.command = state;
                confirmState.brilavio = brilavio1;
                confirmState.position = position;
                confirmState.host = this;
                confirmState.enabled = enabled;
                // command.activity must be a FragmentActivity; this sheet is not dismissed here,
                // and the confirm dialog receives it through confirmState.host.
                new ConfirmDialog((FragmentActivity) state.activity,
                        new ConfirmDialogConfig(
                                AppUtils.getLocalizedString(R.string.delete_brilavio),
                                null, AppUtils.getLocalizedString(R.string.brilavio_removing_warning),
                                AppUtils.getLocalizedString(R.string.delete),
                                R.drawable.drawable_button_brilavio_remove,
                                R.drawable.ic_delete, R.color.error_color),
                        confirmState
                ).show();
                break;

            case R.id.reportBrilavio:
                AppConfig reportState = actionState;
                final ActionCommand commandState = (ActionCommand) reportState.command;
                final Brilavio selectedBrilavio = ((Brilavio) reportState.brilavio);
                // The intent is built on the command's activity, not on this sheet, and the sheet
                // is dismissed only after startActivity returns.
                Context context = (FragmentActivity) commandState.activity;
                Intent intent = new Intent(context, BrilavioReportActivity.class);
                intent.putExtra("brilavio", selectedBrilavio);
                context.startActivity(intent);
                dismiss();
                break;

            case R.id.update:
                AppConfig appConfig = actionState;
                final FragmentActivity activity = (FragmentActivity) ((ActionCommand) appConfig.command).activity;
                Brilavio brilavio2 = (Brilavio) appConfig.brilavio;
                // The activity, a null and the brilavio are passed to this helper; the sheet is
                // dismissed afterwards.
                com.bumptech.glide.d.K0(activity, null, brilavio2);
                dismiss();
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and kept in rootView, where onViewCreated looks up the rows.
        rootView = View.inflate(getActivity(), R.layout.dialog_brilavio_options, null);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();

        // The update row is stored in removeLayout; onClick dispatches on R.id.update, so the
        // field name has no effect on behavior.
        removeLayout = rootView.findViewById(R.id.update);
        deleteLayout = rootView.findViewById(R.id.delete);
        linkLayout = rootView.findViewById(R.id.link);
        reportLayout = rootView.findViewById(R.id.reportBrilavio);

        reportLayout.setOnClickListener(this);
        linkLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        removeLayout.setOnClickListener(this);

        AppUtils.setupDialogHeader(this.getDialog(), view, AppUtils.getLocalizedString(R.string.options), 0);

        // Arguments must exist and carry a "social_profile" Parcelable with a token, otherwise
        // this line throws.
        SocialProfile socialProfile = getArguments().getParcelable("social_profile");
        // Rows are only made VISIBLE here and never hidden, so each branch relies on the layout's
        // initial visibility for the pair it does not show.
        if (AppUtils.isSocialTokenMatch(socialProfile.getToken())) {
            deleteLayout.setVisibility(View.VISIBLE);
            removeLayout.setVisibility(View.VISIBLE);
        } else {
            reportLayout.setVisibility(View.VISIBLE);
            linkLayout.setVisibility(View.VISIBLE);
        }
    }
}
