/*
 * Shows a dialog on the UI thread in one of two modes, and run picks the mode by whether
 * customData is set. The DialogState constructor, used by MainCollectionCallback, shows a
 * CustomDialog whose CollectionActionCallback opens the fetched category. The ActionDialog
 * constructor shows a PopupDialog whose LaunchActionCallback runs the given action.
 */
package app.ui;

import dialogs.CustomDialog;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.DialogInfo;
import app.dialog.ActionDialog;
import app.dialog2.PopupDialog;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.CustomDialogData;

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

    /** Set by the ActionDialog constructor: the server dialog to show and the action its button opens. */
    public CustomDialogData customData;
    public Action action;
    public int kind;

    public ShowDialogRunnable(ActionDialog owner, CustomDialogData data, Action action, int kind) {
        // The final fields of the other mode are set to null, so customData alone decides the mode
        // in run.
        this.holder = null;
        this.activity = owner.activity;
        this.dialogData = null;
        this.collection = null;
        this.customData = data;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The ActionDialog mode is checked first; its dialog runs the action when its button is
        // used.
        if (this.customData != null) {
            new PopupDialog(this.activity, this.customData, new app.dialog.LaunchActionCallback(this.activity, this.action)).show();
            return;
        }
        DialogState dialogState = this.holder;
        CategoryItem category = this.collection;
        // The callback receives the shared DialogState, so the dialog's positive answer can open
        // the category with the cached manager.
        CollectionActionCallback callback = new CollectionActionCallback(dialogState, category);
        new CustomDialog(this.activity, this.dialogData, callback).show();
    }
}
