package app.database;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.lists.MultiTypeAdapter3;
import net.welretro.android.struct.entities.Navbar;

public final class NavbarManager {
    // Set by AppDatabase_Impl when this object serves as a Room DAO: the database and the
    // insert adapter and statements its callers bind through.
    public Object database;
    public Object insertAdapter;
    public Object statement;
    public Object secondStatement;

    public Object navbars;
    public Object listener;
    public Object selectionListener;
    public Object referenceQueue;

    /**
     * The displaced reference gets resource nulled and is cleared, so a later onEntryReleased for it
     * builds nothing.
     */
    public synchronized void put2(com.bumptech.glide.load.Key cacheKey, i1.HeldImage value) {
        i1.HeldImageReference newRef = new i1.HeldImageReference(cacheKey, value, (ReferenceQueue) this.referenceQueue);

        i1.HeldImageReference oldRef = (i1.HeldImageReference) ((HashMap) this.selectionListener).put(cacheKey, newRef);
        if (oldRef != null) {
            oldRef.resource = null;
            oldRef.clear();
        }
    }

    /**
     * Map removal and the read of resource happen under the lock, while the listener runs outside it.
     * Nothing is sent when memoryCacheable is false or resource is null.
     */
    public void onEntryReleased(i1.HeldImageReference ref) {
        com.bumptech.glide.load.engine.Resource tex;
        i1.HeldImage o;
        synchronized (this) {
            ((HashMap) this.selectionListener).remove(ref.key);

            if (ref.memoryCacheable) {
                tex = ref.resource;
            } else {
                return;
            }
            if (tex == null) {
                return;
            }
        }

        o = new i1.HeldImage(tex, true, false, ref.key, (i1.HeldImageListener) this.listener);
        ((i1.HeldImageListener) this.listener).onResourceReleased(ref.key, o);
    }

    /**
     * Returns the first navbar of that type, or null. Every getType() must be non-null.
     */
    public Navbar findByType(String type) {
        Navbar navbar = null;
        ArrayList<Navbar> navbars = (ArrayList<Navbar>) this.navbars;

        for (int pos = 0; pos < navbars.size(); pos++) {
            Navbar currentNavbar = navbars.get(pos);
            if (currentNavbar.getType().equals(type)) {
                navbar = currentNavbar;
                break;
            }
        }
        return navbar;
    }

    /**
     * Selects every navbar equal to the argument and deselects the rest, so null deselects all.
     */
    public void select(Navbar navbar) {
        ArrayList<Navbar> navbars = (ArrayList<Navbar>) this.navbars;
        for (int pos = 0; pos < navbars.size(); pos++) {
            Navbar currentNavbar = navbars.get(pos);
            if (currentNavbar.equals(navbar)) {
                currentNavbar.setSelected(true);
            } else {
                currentNavbar.setSelected(false);
            }
        }

        ((MultiTypeAdapter3) this.selectionListener).notifyDataSetChanged();
    }
}
