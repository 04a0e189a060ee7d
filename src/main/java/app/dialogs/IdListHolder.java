/*
 * Holds a list of integer ids and a flag for whether the list has been filled.
 */
package app.dialogs;

import java.util.ArrayList;

public final class IdListHolder {
    public final ArrayList<Integer> ids = new ArrayList<>();
    public boolean loaded = false;
}
