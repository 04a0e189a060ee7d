package app.dialog2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.FragmentNavigator;
import app.ui2.FragmentNav;
import net.welretro.android.struct.Collection;

public final class PlayListSaveClickListener implements View.OnClickListener {

    public final ChoiceDialog dialog;

    public PlayListSaveClickListener(ChoiceDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // field1 must hold a Collection or null. Tracking runs only for non-null content, and
        // the dialog closes either way.
        Object obj = this.dialog.field1;
        if (((Collection) obj) != null) {
            FragmentNavigator.openCollection(FragmentNav.getActiveChildManager(this.dialog.activity.getSupportFragmentManager()), (Collection) obj);
        }
        this.dialog.dismiss();
    }
}
