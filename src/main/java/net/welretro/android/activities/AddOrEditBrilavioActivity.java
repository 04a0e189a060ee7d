/*
 * Hosts the brilavio screen in a single frame and decides how back navigation leaves it. onCreate
 * chooses the fragment from the intent, goBack looks at the top fragment from getCurrentFragment
 * to either leave at once or show a confirm dialog, and onDestroy clears recorded audio files.
 * Each dialog's answer is sent to the fragment that opened it, through a CallbackDispatcher or an
 * ExitConfirmListener. Back handling assumes that only EditBrilavioFragment or AddBrilavioFragment
 * is ever on top.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.dialog2.ConfirmDialog;
import app.brilavio.fragments.AddBrilavioFragment;
import app.brilavio.fragments.EditBrilavioFragment;
import app.brilavio.fragments.ExitConfirmListener;
import app.ui2.FragmentNav;

import app.model.ConfirmDialogConfig;

import android.os.Bundle;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.struct.Brilavio;

/**
 * Hosts the edit fragment when a "brilavio" extra is present, otherwise the add fragment.
 */
public class AddOrEditBrilavioActivity extends BaseActivity {

    public String voicePath;

    /**
     * Treats the last fragment in the manager's list as the one on top, and returns null when none
     * is attached.
     */
    public final Fragment getCurrentFragment() {
        List list = getSupportFragmentManager().getFragments();
        if (list != null && !list.isEmpty()) {
            return (Fragment) list.get(list.size() - 1);
        } else {
            return null;
        }
    }

    // ******************************* Destroy
    @Override
    public final void onDestroy() {
        super.onDestroy();
        File file = new File(AppUtils.getRecordedAudioPath());
        // isFinishing guards the cleanup so a destroy without finishing keeps the recordings; only
        // plain files directly inside the directory are deleted, not subfolders or the directory
        // itself.
        if (isFinishing() && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error or when the path is not a readable directory.
            if (files != null) {
                for (File file1 : files) {
                    if (file1.isFile()) {
                        file1.delete();
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Stays null when the launching intent carries no voicePath extra.
        voicePath = getIntent().getStringExtra("voicePath");

        if ((Brilavio) getIntent().getParcelableExtra("brilavio") != null) { // Fragment is edit mode
            // The edit fragment receives the same brilavio in its arguments under the "brilavio"
            // key; the add fragment gets no arguments.
            Bundle bundle = new Bundle();
            bundle.putParcelable("brilavio", (Brilavio) getIntent().getParcelableExtra("brilavio"));
            FragmentNav.getInstance().showFragment(activity.getSupportFragmentManager(), R.id.frame_add_or_edit_brilavio, bundle, new EditBrilavioFragment(), "k", false);
        } else { // fragment is add mode
            FragmentNav.getInstance().showFragment(activity.getSupportFragmentManager(), R.id.frame_add_or_edit_brilavio, null, new AddBrilavioFragment(), "d", false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_or_edit_brilavio;
    }

    @Override
    public final void goBack() {

        var currentFragment = getCurrentFragment();

        // With no fragment attached, back falls through to BaseActivity's handling.
        if (currentFragment == null) {
            super.goBack();
        } else if (getCurrentFragment() != null && getCurrentFragment() instanceof EditBrilavioFragment) {

            // This cast cannot fail because the branch already checked instanceof.
            var editBrilavioFragment = (EditBrilavioFragment) currentFragment;

            // Back leaves at once only when the title, caption and hashtag titles all equal the
            // stored brilavio. Any difference opens the discard dialog.
            boolean titleEquals =  J_2.n(editBrilavioFragment.titleInput).equals(editBrilavioFragment.getBrilavio().getTitle());
            // The caption input is matched against the stored caption, and the hashtags are
            // compared by their titles on both sides.
            boolean descriptionEquals = J_2.n(editBrilavioFragment.captionInput).equals(editBrilavioFragment.getBrilavio().getCaption());
            boolean hashtagsEquals = AppUtils.getHashtagTitles(editBrilavioFragment.getBrilavio().getHashtags()).equals(AppUtils.getHashtagTitles(editBrilavioFragment.selectedHashtags));

            if (titleEquals && descriptionEquals && hashtagsEquals) {
                super.goBack();
            } else {

                var dialogConfig = new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.update_brilavio_discard_changes_title), null,
                        AppUtils.getLocalizedString(R.string.medium_no), AppUtils.getLocalizedString(R.string.medium_yes), R.drawable.ic_warning2,
                        true);

                // Tag 26 routes the dialog's answer back to the edit fragment.
                var dispatcher = new CallbackDispatcher(editBrilavioFragment, 26);
                var dialog = new ConfirmDialog(editBrilavioFragment.hostActivity, dialogConfig, dispatcher);
                dialog.show();
            }

        } else {
            // Any top fragment other than EditBrilavioFragment is cast to AddBrilavioFragment, and
            // this throws if it is another type.
            var addFragment = (AddBrilavioFragment) currentFragment;
            // While submitting, a stop-upload warning is shown; otherwise a changes-found warning
            // is shown. Both report to an ExitConfirmListener that wraps the add fragment.
            if (addFragment.submitting) {

                var dialogConfig2 = new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.ascent), AppUtils.getLocalizedString(R.string.exit_if_upload),
                        AppUtils.getLocalizedString(R.string.stop_upload), AppUtils.getLocalizedString(R.string.ascent), R.drawable.ic_warning2, true);
                var dispatcher2 = new ExitConfirmListener(addFragment);
                var dialog2 = new ConfirmDialog(addFragment.hostActivity, dialogConfig2, dispatcher2);
                dialog2.show();
            } else {

                // For the add form, no change check is made, so this dialog appears on every back
                // press while nothing is submitting.
                var dialogConfig = new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.changes_found), AppUtils.getLocalizedString(R.string.update_brilavio_discard_changes_title),
                        AppUtils.getLocalizedString(R.string.medium_no), AppUtils.getLocalizedString(R.string.medium_yes), R.drawable.ic_warning2, true);
                var dispatcher = new ExitConfirmListener(addFragment);
                var dialog = new ConfirmDialog(addFragment.hostActivity, dialogConfig, dispatcher);
                dialog.show();
            }
        }
    }
}
