/*
 * Registers, when built, a StartActivityForResult launcher on the given fragment whose result goes
 * to a CallbackHolder given this holder and 23; callers launch through the public launcher field.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.brilavio.fragments.BaseBrilavioFragment;
import app.search.CallbackHolder;

public abstract class ActivityResultHolder {
    public final ActivityResultLauncher launcher;

    public ActivityResultHolder(BaseBrilavioFragment BaseBrilavioFragment) {
        launcher = BaseBrilavioFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackHolder(this, 23));
    }
}
