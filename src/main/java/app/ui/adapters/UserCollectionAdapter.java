/*
 * Lists PlaylistInfo entries as rows with a title, a track count and a cover, and a tap on a row
 * goes to VoteClickListener. When actionMode is 123, each row also shows a more button and gets
 * long-press and more-button handlers; any other mode hides that button. showMoreMenu builds a
 * popup with edit-name and delete entries, whose listeners report the playlist to the
 * CollectionListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ScreenSizer;
import app.ui.GlideImageLoader;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.PlaylistInfo;

public final class UserCollectionAdapter extends RecyclerView.Adapter {
    /**
     * Only the value 123 is tested: it enables the more button and the long press, and the field
     * is final, so every row of one adapter shares the same mode.
     */
    public final int actionMode;
    public final ArrayList<PlaylistInfo> collections;
    public final Context context;
    public final CollectionListener listener;

    /**
     * onDelete and onEditName are reached from the popup entries built in showMoreMenu.
     */
    public interface CollectionListener {
        void onDelete(PlaylistInfo playlistInfo);

        void onEditName(PlaylistInfo playlistInfo);

        void onOpen(PlaylistInfo playlistInfo);

        void onLongPress(PlaylistInfo playlistInfo);
    }

    /**
     * The activity is stored as the context used for inflating the popup and loading covers.
     */
    public UserCollectionAdapter(ArrayList<PlaylistInfo> arrayList, int i, FragmentActivity activity, CollectionListener collectionListener) {
        this.collections = arrayList;
        this.context = activity;
        this.listener = collectionListener;
        this.actionMode = i;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new UserCollectionViewHolder(J_2.g(recyclerView, R.layout.user_collection_item, recyclerView, false));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        UserCollectionAdapter userCollectionAdapter = this;
        UserCollectionViewHolder userCollectionViewHolder = (UserCollectionViewHolder) holder;
        final PlaylistInfo playlistInfo = userCollectionAdapter.collections.get(i);
        String title = playlistInfo.getTitle();
        userCollectionViewHolder.titleText.setText(title);
        // The count is concatenated with a fixed suffix, so 12 tracks show as "12 آهنگ".
        userCollectionViewHolder.trackCountText.setText(playlistInfo.getTracksCount() + " آهنگ");
        GlideImageLoader.loadImage(userCollectionAdapter.context, playlistInfo.getImageUrl(), userCollectionViewHolder.coverImage, null);
        userCollectionViewHolder.rowLayout.setOnClickListener(new VoteClickListener(userCollectionAdapter, playlistInfo, i));
        // Other modes only hide the more button and install no long-press or more-button handler.
        if (userCollectionAdapter.actionMode != 123) {
            userCollectionViewHolder.moreImage.setVisibility(8);
        } else {
            userCollectionViewHolder.moreImage.setVisibility(0);
            // The handlers receive the holder and position as well as the playlist, so they act on
            // the row they were bound to.
            userCollectionViewHolder.rowLayout.setOnLongClickListener(new ArtistLongClickListener(userCollectionAdapter, userCollectionViewHolder, playlistInfo, i));
            userCollectionViewHolder.moreFrame.setOnClickListener(new ArtistClickListener2(userCollectionAdapter, userCollectionViewHolder, playlistInfo, i));
        }
        ScreenSizer.sizeViewSquare(userCollectionViewHolder.headerCard, 7.2f);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.collections.size();
    }

    /** Shows the list again after the collections changed (the add-to-playlist sheet's refresh). */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Each call inflates a new view and PopupWindow bound to the given playlist, so opening the
     * menu twice creates two separate popups.
     */
    public static void showMoreMenu(UserCollectionAdapter userCollectionAdapter, ImageView imageView, PlaylistInfo playlistInfo) {
        // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name; inflating with a null
        // parent leaves the root's layout params unapplied, and the -2 sizes (WRAP_CONTENT) fit
        // the popup to its content.
        View inflate = ((LayoutInflater) userCollectionAdapter.context.getSystemService("layout_inflater")).inflate(R.layout.my_collection_more_layout_in_list, null);
        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(20.0f);
        // A transparent background, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout editName = (LinearLayout) inflate.findViewById(R.id.li_editName);
        LinearLayout delete = (LinearLayout) inflate.findViewById(R.id.li_delete);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener());
        editName.setOnClickListener(new EditNameClickListener(popupWindow, userCollectionAdapter, playlistInfo));
        delete.setOnClickListener(new DeleteCollectionClickListener(popupWindow, userCollectionAdapter, playlistInfo));
        // The popup opens anchored below the given image view.
        popupWindow.showAsDropDown(imageView);
    }

    /**
     * Binding sets the title and count texts and the cover image on these views, and attaches row
     * and more-button handlers to them.
     */
    public final class UserCollectionViewHolder extends RecyclerView.ViewHolder {
        public final CardView headerCard;
        public final ImageView coverImage;
        public final ImageView moreImage;
        public final FrameLayout moreFrame;
        public final LinearLayout rowLayout;
        public final TextView titleText;
        public final TextView trackCountText;

        public UserCollectionViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.txt_mergeTitle);
            this.trackCountText = (TextView) view.findViewById(R.id.txt_trackCount);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.li_parent);
            this.coverImage = (ImageView) view.findViewById(R.id.img_myCollection);
            this.moreImage = (ImageView) view.findViewById(R.id.img_more);
            this.moreFrame = (FrameLayout) view.findViewById(R.id.frm_more);
            this.headerCard = (CardView) view.findViewById(R.id.crd_headerImage);
            // The layout holds the playlist card of app.ui.lists.UserCollectionAdapter too; this row shows only its own.
            view.findViewById(R.id.child).setVisibility(View.GONE);
        }
    }
}
