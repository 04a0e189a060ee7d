/*
 * Callback contract a brilavio row adapter reports taps to; the adapter's click listeners cast its
 * data to this type. Implementers supply the eight abstract methods, and the default methods
 * forward the feed's tap names onto them.
 */
package app.ui.adapter;

import java.util.ArrayList;

import net.welretro.android.struct.Brilavio;

public interface BrilavioActionListener {
    void onDownvote(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio);

    void onFavorite(int position, ArrayList items);

    void onItemsChanged(int position, ArrayList items);

    void onPlay(Brilavio brilavio);

    void onReport(Brilavio brilavio);

    void onShare(Brilavio brilavio);

    void onUpvote(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio);

    void setSelectedState(Brilavio brilavio, int position, boolean isCurrent);

    // The feed's names for the same taps (BrilavioFeed); a listener that doesn't name them answers
    // through the methods above.

    default void onMenuClick(Brilavio brilavio, int position, boolean isCurrent) {
        setSelectedState(brilavio, position, isCurrent);
    }

    default void onProfileClick(Brilavio brilavio) {
        onPlay(brilavio);
    }

    default void onShareClick(Brilavio brilavio) {
        onShare(brilavio);
    }

    /**
     * Forwards to onFavorite, so a play tap is handled as a favorite unless this is overridden.
     */
    default void onPlayClick(int position, ArrayList items) {
        onFavorite(position, items);
    }

    /**
     * Forwards to onReport, so a plain row click reaches the report handler unless overridden.
     */
    default void onBrilavioClick(Brilavio brilavio) {
        onReport(brilavio);
    }

    default void onPrimaryAction(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio) {
        onUpvote(brilavioViewHolder, brilavio);
    }

    default void onSecondaryAction(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio) {
        onDownvote(brilavioViewHolder, brilavio);
    }

    /**
     * Reaches onItemsChanged, not a hashtag-specific handler.
     */
    default void onHashtagClick(int position, ArrayList items) {
        onItemsChanged(position, items);
    }
}
