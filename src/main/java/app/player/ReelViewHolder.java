package app.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import net.welretro.android.R;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Reel;

/**
 * Holds the views of one reel item, assigned from outside after construction, together with the
 * ReelsActivity through which this package's click, touch and gesture listeners reach the reel
 * list, adapter, recycler view and context. updateLikeIcon picks the filled heart drawable when
 * the reel is liked and the plain one otherwise. The like listeners call it right after changing
 * the reel so the icon matches the new count.
 */
public final class ReelViewHolder extends recycler.ItemViewHolder {

    public AVLoadingIndicatorView loadingView;
    public ImageView coverView;
    public FrameLayout playerContainer;
    public ImageView doubleTapHeart;

    public DefaultTimeBar progressBar;
    public LinearLayout infoLayout;
    public TextView titleView;
    public TextView viewsCountView;
    public TextView durationView;
    public TextView likesCountView;
    public TextView commentCountView;
    public TextView sharesCountView;
    public CardView likeCard;
    public CardView commentCard;
    public CardView shareCard;
    public CardView reportCard;
    public CardView followCard;
    public ImageView likeIconView;
    public ImageView avatarView;
    public ImageView menuIconView;
    public ImageView pauseIcon;
    /**
     * Must be set before any listener fires, since each one reads the reels, the recycler view or
     * a context through it.
     */
    public ReelsActivity activity;
    public View rootView;


    public ReelViewHolder(View itemView) {
        super(itemView);
    }

    public final void updateLikeIcon(Reel reel) {
        if (reel.isLiked()) {
            // Drawables come from the application context, not from the item's activity.
            likeIconView.setImageDrawable(MyApplication.appContext.getDrawable(R.drawable.ic_reel_loved_filled));
        } else {
            likeIconView.setImageDrawable(MyApplication.appContext.getDrawable(R.drawable.ic_reel_loved));
        }
    }

}
