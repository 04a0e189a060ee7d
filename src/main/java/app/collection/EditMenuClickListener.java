/*
 * Reacts to the edit item of the collection's more-menu by switching the UserCollectionFragment
 * into edit mode. It shows the drag tutorial when needed, enables drag reordering and selection
 * mode, and then closes the popup.
 */
package app.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;

import dialogs.DragTrainingDialog;
import net.welretro.android.main.MyApplication;

public final class EditMenuClickListener implements View.OnClickListener {

    private final UserCollectionFragment fragment;
    private final PopupWindow popup;
    public EditMenuClickListener(
            UserCollectionFragment fragment,
            PopupWindow popup
    ) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        UserCollectionFragment host = fragment;
        SharedPreferences prefs =
                MyApplication.instance.getSharedPreferences(
                        "generalSharedPref",
                        Context.MODE_PRIVATE
                );

        // The tutorial appears whenever the "dragTrainingDialog" preference is false or missing.
        // This listener only reads that flag and never sets it.
        if (!prefs.getBoolean("dragTrainingDialog", false)) {
            new DragTrainingDialog(host.activity).show();
        }

        // With isNormalScreen false, handleBack leaves edit mode instead of leaving the screen.
        // Attaching touchHelper makes rows draggable until exitEditMode detaches it.
        host.isNormalScreen = false;
        host.touchHelper.attachToRecyclerView(host.rvTracks);

        host.setEditMode(true);
        host.setSelectionMode(true);
        host.isEditMode = true;

        // The popup is dismissed last, after the fragment is fully in edit mode.
        popup.dismiss();
    }
}
