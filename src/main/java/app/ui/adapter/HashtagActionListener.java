/*
 * Called after a tapped hashtag is already removed from the list.
 */
package app.ui.adapter;

import net.welretro.android.struct.Hashtag;

public interface HashtagActionListener {
    void onHashtagRemoved(Hashtag hashtag);
}
