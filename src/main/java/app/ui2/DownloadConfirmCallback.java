package app.ui2;

import app.ui.ValueListener;
import android.content.SharedPreferences;

import app.ui.DialogLauncher;

import net.welretro.android.main.MyApplication;

/**
 * The first download's quality sheet: the quality picked there is used for this download, and the
 * sheet is not shown again.
 */
public final class DownloadConfirmCallback implements DialogLauncher.TypeDialogListener, ValueListener {
    public final DownloadManager manager;
    public final boolean alreadySaved;

    public DownloadConfirmCallback(DownloadManager manager, boolean alreadySaved) {
        this.manager = manager;
        this.alreadySaved = alreadySaved;
    }

    @Override
    public void onTypeSet(int type) {
    }

    @Override
    public void onNameSet(String quality) {
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        editor.putBoolean("firstDownloadMood", false);
        editor.apply();
        manager.pickFolder(quality);
    }

    @Override
    public void onDismiss() {
    }

    /** The quality sheet (QualitySelectionDialog, type 66) hands the picked quality back as text. */
    @Override
    public void onText(String quality) {
        onNameSet(quality);
    }

    @Override
    public void onIndex(int index) {
    }
}
