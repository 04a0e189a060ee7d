package app.ui;

import app.popups.InfoDialog;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.DialogInfo;

/**
 * Shows the info dialog on the UI thread. Its callback opens the category's collection list.
 */
public final class ShowDialogRunnable implements Runnable {
    public final DialogState holder;
    public final MainActivity activity;
    public final DialogInfo dialogData;
    public final CategoryItem collection;

    public ShowDialogRunnable(DialogState dialogState, MainActivity mainActivity, DialogInfo dialogInfo, CategoryItem category) {
        this.holder = dialogState;
        this.activity = mainActivity;
        this.dialogData = dialogInfo;
        this.collection = category;
    }

    @Override
    public void run() {
        DialogState dialogState = this.holder;
        CategoryItem category = this.collection;
        CollectionActionCallback callback = new CollectionActionCallback(dialogState, category);
        new InfoDialog(this.activity, this.dialogData, callback).show();
    }
}
