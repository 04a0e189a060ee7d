/*
 * Adapts appcompat action-mode callbacks to a framework ActionMode.Callback. Each appcompat mode
 * and menu is wrapped once and the wrapper is reused, so the wrapped callback sees the same
 * objects on every call. The four final fields are plain Object and are cast at each use, so the
 * mode methods need an instance built by the Context and Callback constructor. The AppDatabase
 * constructor fills the same fields with Room statements instead.
 */
package app.database;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

import net.welretro.android.database.AppDatabase;

public final class ActionModeHelper {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object db;
    public Object deleteStatement;

    public final Object callback;
    public final Object context;
    public final Object modes;
    public final Object menuCache;

    /**
     * In CleanupStatement, indices 19 and 20 select the followed_user_collections delete by id and
     * the delete of all its rows. deleteStatement aliases the by-id one.
     */
    public ActionModeHelper(AppDatabase database) {
        this.callback = database;
        this.context = new TrackDao(database, 17);
        this.modes = new CleanupStatement(database, 19);
        this.menuCache = new CleanupStatement(database, 20);
        this.db = this.callback;
        this.deleteStatement = this.modes;
    }

    public ActionModeHelper(Object callback, Object flags, Object modes, Object menuCache) {
        this.callback = callback;
        this.context = flags;
        this.modes = modes;
        this.menuCache = menuCache;
    }

    public ActionModeWrapper getActionMode(androidx.appcompat.view.ActionMode mode) {
        // Linear scan that compares each wrapper's b field by identity and skips null entries. A
        // miss appends a new wrapper, so the next call for this mode finds it.
        ArrayList actionModes = (ArrayList) this.modes;
        int count = actionModes.size();

        for (int i = 0; i < count; i++) {
            ActionModeWrapper actionMode = (ActionModeWrapper) actionModes.get(i);

            if (actionMode != null && actionMode.b == mode) {
                return actionMode;
            }
        }

        ActionModeWrapper actionMode = new ActionModeWrapper((Context) context, mode);
        actionModes.add(actionMode);
        return actionMode;
    }

    public boolean onMenuItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        // The item gets a fresh wrapper on every click, while menus are cached in onCreateMenu.
        return ((ActionMode.Callback) callback).onActionItemClicked(getActionMode(mode), new MenuItemWrapperICS((Context) context, (SupportMenuItem) item));
    }

    public boolean onCreateMenu(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ActionMode.Callback wrappedCallback = (ActionMode.Callback) callback;
        ActionModeWrapper wrappedMode = getActionMode(mode);
        SimpleArrayMap menuCache = (SimpleArrayMap) this.menuCache;
        // The cache is keyed by the appcompat menu, so repeated creates for one menu reuse its
        // wrapper.
        Menu wrapperMenu = (Menu) menuCache.getOrDefault(menu, null);
        if (wrapperMenu == null) {
            wrapperMenu = new MenuWrapperICS((Context) context, (SupportMenu) menu);
            menuCache.put(menu, wrapperMenu);
        }

        return wrappedCallback.onCreateActionMode(wrappedMode, wrapperMenu);
    }

    public ActionModeHelper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.modes = new ArrayList<>();
        this.menuCache = new SimpleArrayMap();
    }
}
