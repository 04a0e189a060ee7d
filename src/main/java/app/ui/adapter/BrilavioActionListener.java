package app.ui.adapter;

import java.util.ArrayList;

import net.welretro.android.struct.Brilavio;

/**
 * Click listeners cast ElementAdapter's data to this, so data of any other type throws
 * ClassCastException.
 */
public interface BrilavioActionListener {
    void onDownvote(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio);

    void onFavorite(int position, ArrayList items);

    void onItemsChanged(int position, ArrayList items);

    void onPlay(Brilavio brilavio);

    void onReport(Brilavio brilavio);

    void onShare(Brilavio brilavio);

    void onUpvote(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio);

    void setSelectedState(Brilavio brilavio, int position, boolean isCurrent);
}
