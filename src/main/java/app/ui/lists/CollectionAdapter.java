/*
 * Shows Collection rows in one of three layouts chosen by layoutType, and marks the row pinned in
 * PlaybackQueueManager with an animated equalizer while the active player is playing. bindItem
 * fills the title, image, update badge and click listeners, and updateSelection picks
 * showEqualizer or hideEqualizer. CollectionSelectListener, attached to each row's action
 * container, changes the pinned id. It then posts Bundle payloads that the three-argument
 * onBindViewHolder reads back as a collection id for a fresh selection check. The adapter, its
 * listeners and the holders all share the player and loader fields.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AppUtils;
import app.playback.PlaybackQueueManager;
import app.ui.GlideImageLoader;
import data.AppConfig;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Collection;

public class CollectionAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    // --- Members ---
    public Context context;
    public CollectionClickCallback listener;
    public PlaybackQueueManager player;
    public AppConfig loader;
    public ArrayList collections;
    public int layoutType;

    public CollectionAdapter(ArrayList collectionList, int layoutStyle, Context context, CollectionClickCallback clickCallback) {
        this.collections = collectionList;
        this.context = context;
        this.listener = clickCallback;

        this.player = PlaybackQueueManager.getInstance();
        // The context is cast to FragmentActivity for AppConfig, so passing any other kind of
        // Context throws ClassCastException here.
        this.loader = new AppConfig((FragmentActivity) context);
        this.layoutType = layoutStyle;
    }

    /**
     * Leaves every field null or zero, so getItemCount throws NullPointerException until
     * collections is assigned.
     */
    public CollectionAdapter() {
    }

    /**
     * Static so that listeners can reset a holder without an adapter instance; it hides the
     * animated pauseIcon, restores the playIcon drawable and stops the animation, undoing
     * showEqualizer.
     */
    public static void hideEqualizer(CollectionViewHolder2 holder) {
        holder.pauseIcon.setVisibility(View.GONE);

        Drawable playDrawable = MyApplication.appContext.getDrawable(2131231707);
        holder.playIcon.setImageDrawable(playDrawable);

        holder.pauseIcon.clearAnimation();
    }

    // --- Adapter Overrides ---
    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        bindItem((CollectionViewHolder2) holder, position);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, List payloads) {
        CollectionViewHolder2 viewHolder = (CollectionViewHolder2) holder;
        onBindViewHolder(viewHolder, position);

        // Only the first payload is read, and only when it is a Bundle; a missing collection_id
        // key yields 0. The full bind above has already run, so the payload only repeats the
        // selection check using the id that CollectionSelectListener stored.
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (payload instanceof Bundle) {
                updateSelection(viewHolder, ((Bundle) payload).getInt("collection_id", 0));
            }
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCollectionHolder(parent);
    }

    // --- Internal Logic ---
    public void bindItem(CollectionViewHolder2 holder, int position) {
        Collection item = (Collection) this.collections.get(position);

        // Selection state is set first, from the item's own id.
        updateSelection(holder, item.getId());

        TextView title = holder.titleView;
        TextView updates = holder.countView;

        title.setText(item.getTitle());
        AppUtils.setDanaTypeface(holder.titleView, item.getTitle());

        GlideImageLoader.loadImage(this.context, item.getImage(), holder.iconView, null);

        holder.itemView.setOnClickListener(new CollectionItemClickListener(this, item));

        // When the item has updates, the badge shows the updated track count followed by a fixed
        // suffix; for example, a count of 3 becomes "3 جدید".
        if (item.isUpdated()) {
            updates.setVisibility(View.VISIBLE);
            updates.setText(item.getUpdatedTracks() + " جدید");
        } else {
            updates.setVisibility(View.GONE);
        }

        applyLayoutStyle(holder);

        // The action container gets its own listener, separate from the row tap that reports
        // onCollectionClick; it plays or pauses this collection.
        holder.actionContainer.setOnClickListener(new CollectionSelectListener(this, item, holder));
    }

    public CollectionViewHolder2 createCollectionHolder(ViewGroup parent) {
        int type = this.layoutType;

        // Layout types 100, 200 and 300 each inflate a different row layout into the same holder
        // class.
        if (type != 100) {
            if (type != 200) {
                if (type != 300) {
                    return null;
                } else {
                    View v_300 = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558784, parent, false);
                    return new CollectionViewHolder2(v_300);
                }
            } else {
                View v_200 = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558782, parent, false);
                return new CollectionViewHolder2(v_200);
            }

        } else {
            View v_100 = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558747, parent, false);
            return new CollectionViewHolder2(v_100);
        }

    }

    public final void applyLayoutStyle(CollectionViewHolder2 holder) {
        // Types 200 and 300 share one sizing. Type 100 uses its own factors and a margin from
        // screenWidthDpOver(10) instead of 12. Any other value leaves the sizes untouched.
        if (this.layoutType != 100) {
            switch (this.layoutType) {
                case 200:
                case 300:
                    io.sentry.config.UiHelpers.sizeSquare(holder.badgeContainer, 2.7F);
                    io.sentry.config.UiHelpers.sizeSquare(holder.actionContainer, 12.0F);

                    AppUtils.setMarginsDp(holder.badgeContainer, 8, io.sentry.config.UiHelpers.screenWidthDpOver(12.0F), 8, 0);

            }
        } else {
            io.sentry.config.UiHelpers.sizeSquareLessMargin(holder.badgeContainer, 48, 2.0F);
            io.sentry.config.UiHelpers.sizeSquare(holder.actionContainer, 10.0F);

            AppUtils.setMarginsDp(holder.badgeContainer, 8, io.sentry.config.UiHelpers.screenWidthDpOver(10.0F), 8, 0);
        }
    }

    // --- Helpers & UI ---
    public final void updateSelection(CollectionViewHolder2 holder, int id) {
        PlaybackQueueManager manager = this.player;
        // The equalizer shows only when the id is pinned, an active player exists and that player
        // is playing. A pinned id with a paused or absent player hides it, and so does any other
        // id.
        if (manager.isPinnedIndex(id)) {
            Player state = manager.getActivePlayer();
            if (state != null && ((ExoPlayer) state).isPlaying()) {
                showEqualizer(holder);
                return;
            }

            hideEqualizer(holder);
        } else {
            hideEqualizer(holder);
        }
    }

    public final void showEqualizer(CollectionViewHolder2 holder) {
        // The animation is loaded on each call, so each holder gets its own instance, which is
        // started on pauseIcon.
        Animation anim = AnimationUtils.loadAnimation(context, net.welretro.android.R.anim.ay);

        holder.pauseIcon.setVisibility(View.VISIBLE);

        Drawable pauseDrawable = MyApplication.appContext.getDrawable(2131231706);
        holder.playIcon.setImageDrawable(pauseDrawable);

        holder.pauseIcon.startAnimation(anim);
    }


    /**
     * Redraws every row after the list was refilled in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
