package app.database;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * AppCompat's framework-mode wrapper that also keeps the wrapped support mode in b, so
 * ActionModeHelper can find the wrapper it already made for a mode.
 */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode b;

    public ActionModeWrapper(Context context, ActionMode supportActionMode) {
        super(context, supportActionMode);
        this.b = supportActionMode;
    }
}
