package app.runnables;

import app.dialog.ActionDialog;
import app.ui.FragmentNavigator;
import net.welretro.android.struct.Collection;

/**
 * Posted to the UI thread by ActionDialog: opens the screen of the deserialized collection in the
 * dialog's captured activity.
 */
public final class CollectionUpdateRunnable implements Runnable {
    public final ActionDialog owner;
    public final Collection collection;
    /** The caller's kind tag (21 for the collection link). */
    public final int kind;
    public final boolean flag;

    public CollectionUpdateRunnable(ActionDialog owner, Collection collection, int kind, boolean flag) {
        this.owner = owner;
        this.collection = collection;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        FragmentNavigator.openCollection(this.owner.activity.getSupportFragmentManager(), this.collection);
    }
}
