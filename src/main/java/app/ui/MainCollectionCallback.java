/*
 * Handles the response that fetches a category. With a pending server dialog, it shows that dialog
 * on the UI thread with the category. With none, it opens the category's list in the cached
 * fragment manager. Success and error both clear DialogState.shown.
 */
package app.ui;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.CollectionWrapper;
import net.welretro.android.struct.DialogInfo;
import network.ApiCallback;
import network.ApiResponse;

public final class MainCollectionCallback extends ApiCallback<ApiResponse<CollectionWrapper>> {
    public final DialogState owner;

    @Override
    public void showError(String message) {
        // Clears the same flag that success clears, so the error path does not leave it set.
        this.owner.shown = false;
    }

    public MainCollectionCallback(DialogState dialogState) {
        this.owner = dialogState;
    }

    @Override
    public void handleSuccess(retrofit2.Call<ApiResponse<CollectionWrapper>> apiCall, retrofit2.Response<ApiResponse<CollectionWrapper>> response) {
        setLoading(false);
        // Reads the body and result without null checks, so both must be present here.
        CategoryItem collectionCategory = response.body().getResult().getCollectionCategory();
        DialogState dialogState = this.owner;
        if (dialogState.dialog != null) {
            MainActivity mainActivity = MyApplication.instance.mainActivity;
            DialogInfo dialogInfo = dialogState.dialog;
            if (dialogInfo != null) {
                // The dialog is marked not shown before it is queued for display.
                dialogInfo.shown = Boolean.FALSE;
                // The dialog is built on the main activity's UI thread because this callback may
                // run elsewhere. ShowDialogRunnable receives the category, so the dialog's button
                // can open it.
                mainActivity.runOnUiThread(new ShowDialogRunnable(dialogState, mainActivity, dialogInfo, collectionCategory));
            }
        } else {
            // A null cached manager makes openCollectionList do nothing.
            FragmentNavigator.openCollectionList(dialogState.fragment, null, collectionCategory, "mainCollectionType", null, collectionCategory.isChildPresent());
        }
        dialogState.shown = false;
    }
}
