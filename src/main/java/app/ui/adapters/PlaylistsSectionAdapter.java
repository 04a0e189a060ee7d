/*
 * Lists playlist sections, each row showing a title, subtitle, a horizontal list of collection
 * summaries and an optional see-all link. onBindViewHolder gives every row a new CollectionAdapter
 * over an empty list, attaches it, sets the texts, and only then fills the list from the section
 * and calls notifyDataSetChanged. See-all taps go to CategorySeeAllClickListener, which casts
 * listener back to CollectionSectionsListener to open the section's full list.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.collection.CollectionSectionsListener;
import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.struct.CollectionSummary;

public final class PlaylistsSectionAdapter extends RecyclerView.Adapter {
    /**
     * Has no methods; callers cast the stored listener to CollectionSectionsListener to use it.
     */
    public interface PlaylistsListener {
    }//PlaylistsListener

    public final ArrayList<CollectionSection> items;
    public final Context context;
    public final PlaylistsListener listener;

    /**
     * The raw ArrayList is stored in a typed field unchecked, so every element must be a
     * CollectionSection or onBindViewHolder throws ClassCastException; the listener's type must
     * implement PlaylistsListener for the assignment to compile.
     */
    public PlaylistsSectionAdapter(ArrayList sections, FragmentActivity activity, CollectionSectionsListener listener) {
        items = sections;
        context = activity;
        this.listener = listener;
    }//PlaylistsSectionAdapter

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.playlists_section_item, parent, false);
        return new PlaylistsHolder(view);
    }//onCreateViewHolder

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaylistsHolder playlistsHolder = (PlaylistsHolder) holder;
        CollectionSection collectionSection = items.get(position);
        ArrayList<CollectionSummary> collections = new ArrayList<>();
        InputField inputField = new InputField(this);
        CollectionAdapter adapter = new CollectionAdapter(collections, 200, context, inputField);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so playlists scroll sideways inside
        // each section row.
        playlistsHolder.playlistList.setLayoutManager(new LinearLayoutManager(playlistsHolder.playlistList.getContext(), 0, false));
        playlistsHolder.playlistList.setAdapter(adapter);
        AppUtils.setTitleText(playlistsHolder.subtitle, collectionSection.getSubtitle());
        playlistsHolder.mergeTitle.setText(collectionSection.getTitle());
        // Both states are set because a recycled holder may carry the other one.
        if (collectionSection.isShowMore()) {
            playlistsHolder.seeAll.setVisibility(View.VISIBLE);
        } else {
            playlistsHolder.seeAll.setVisibility(View.GONE);
        }//if
        playlistsHolder.seeAll.setOnClickListener(new CategorySeeAllClickListener(this, collectionSection));
        collections.clear();
        // Fills the list from the section; the notify that follows tells the adapter created above
        // that its data changed.
        collections.addAll(collectionSection.getCollections());
        adapter.notifyDataSetChanged();
    }//onBindViewHolder

    @Override
    public int getItemCount() {
        return items.size();
    }//getItemCount

    public final class PlaylistsHolder extends RecyclerView.ViewHolder {
        public final TextView subtitle;
        public final RecyclerView playlistList;
        public final LinearLayout seeAll;
        public final TextView mergeTitle;

        public PlaylistsHolder(View view) {
            super(view);
            playlistList = view.findViewById(R.id.rec_playlists);
            subtitle = view.findViewById(R.id.txt_subTitle);
            seeAll = view.findViewById(R.id.lin_seeAll);
            FrameLayout frameParent = view.findViewById(R.id.frm_parent);
            mergeTitle = view.findViewById(R.id.txt_mergeTitle);
        }//end of PlaylistsHolder
    }//end of PlaylistsHolder
}//end of PlaylistsSectionAdapter
