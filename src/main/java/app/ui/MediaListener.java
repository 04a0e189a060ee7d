/*
 * Receives a loaded list and, separately, a single selected Media item.
 */
package app.ui;

import java.util.ArrayList;

import net.welretro.android.struct.Media;

public interface MediaListener {

    void onListLoaded(ArrayList list);

    void onMediaSelected(Media media);
}
