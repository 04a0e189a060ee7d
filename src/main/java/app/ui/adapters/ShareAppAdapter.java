/*
 * Lists share targets as cards with an icon and a title. Binding loads each icon through
 * GlideImageLoader, sizes the card with ScreenSizer, and attaches a ShareAppClickListener holding
 * this adapter and the target. That click listener later casts listener back to ShareAppsListener
 * to reach the share sheet.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.GlideImageLoader;
import models.ShareTarget;
import net.welretro.android.R;
import sheets.ShareAppsListener;
import app.dialogs.ScreenSizer;

import java.util.ArrayList;
import java.util.List;

public final class ShareAppAdapter extends RecyclerView.Adapter {
    /**
     * Keeps the caller's list as given; RecyclerView positions index it directly.
     */
    public final List<ShareTarget> item;
    public final Context context;
    /**
     * Declared as ShareAppListener, but the constructor accepts only a ShareAppsListener, which
     * ShareAppClickListener depends on when it casts this field.
     */
    public final ShareAppListener listener;

    public ShareAppAdapter(FragmentActivity activity, ArrayList<ShareTarget> appsList, ShareAppsListener listener) {
        this.item = appsList;
        this.context = activity;
        this.listener = listener;
    }

    //-------------------------------------------------------------------
    @Override
    public int getItemCount() {
        return item.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ShareAppViewHolder share1 = (ShareAppViewHolder) holder;
        // This local shadows the list field of the same name, so within this method the field is
        // reached as this.item.
        ShareTarget item = this.item.get(position);

        String title = item.title;
        share1.title.setText(title);

        GlideImageLoader.loadImage(context, item.icon, share1.icon, null);

        // A fresh click listener on every bind replaces the one left from the holder's previous
        // target.
        ShareAppClickListener listener = new ShareAppClickListener(this, item);
        share1.itemView.setOnClickListener(listener);
        //set size
        ScreenSizer.sizeCard(share1.card, 10.0f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.share_app_item, parent, false);
        return new ShareAppViewHolder(itemView);
    }

    //-------------------------------------------------------------------
    public interface ShareAppListener {

    }

    public final class ShareAppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final CardView card;

        public ShareAppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_appIcon);
            title = itemView.findViewById(R.id.txt_appTitle);
            card = itemView.findViewById(R.id.crd_appIcon);
        }
    }
}
