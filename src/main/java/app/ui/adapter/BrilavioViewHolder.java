/*
 * Holds one brilavio row's views, each looked up once by resource ID when the holder is built, so
 * binding code reads fields instead of searching the view tree. bindUpVote and bindDownVote choose
 * a vote icon from the brilavio's own flag and must be called again whenever that flag changes,
 * since nothing refreshes the icon on its own.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.masoudss.lib.WaveformSeekBar;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Brilavio;

import recycler.ItemViewHolder;

public final class BrilavioViewHolder extends ItemViewHolder {
    public final CardView cardView;
    public final RecyclerView commentList;
    public final LinearLayout commentLayout;
    public final TextView commentCountView;
    public final ImageView coverImage;
    public final TextView dateView;
    public final ImageView downvoteButtonIcon;
    public final ImageView downvoteIcon;
    public final LinearLayout downvoteLayout;
    public final TextView likeCountView;
    public final TextView nameView;
    public final ImageButton playButton;
    public final TextView shareCountView;
    public final LinearLayout shareLayout;
    public final TextView titleView;
    public final ImageView upvoteIcon;
    public final LinearLayout upvoteLayout;
    public final TextView firstNameView;
    /** The row's duration label (the txt_first_name view, under the name ElementAdapter binds). */
    public final TextView authorView;
    public final WaveformSeekBar waveformBar;

    /**
     * findViewById yields null for an ID the inflated layout lacks, so a field can be null with a
     * different layout; each cast throws ClassCastException if the view found is of another type.
     */
    public BrilavioViewHolder(View view) {
        super(view);
        shareCountView = (TextView) view.findViewById(2131363641);
        commentList = (RecyclerView) view.findViewById(2131363024);
        commentCountView = (TextView) view.findViewById(2131363392);
        dateView = (TextView) view.findViewById(2131363434);
        likeCountView = (TextView) view.findViewById(2131363411);
        coverImage = (ImageView) view.findViewById(2131362494);
        playButton = (ImageButton) view.findViewById(2131361901);
        waveformBar = (WaveformSeekBar) view.findViewById(2131363114);
        cardView = (CardView) view.findViewById(2131362008);
        titleView = (TextView) view.findViewById(2131363548);
        firstNameView = (TextView) view.findViewById(2131363659);
        // authorView and firstNameView point to the same TextView, so text set through either
        // replaces the other's.
        authorView = firstNameView;
        nameView = (TextView) view.findViewById(2131363412);
        upvoteLayout = (LinearLayout) view.findViewById(2131362823);
        upvoteIcon = (ImageView) view.findViewById(2131362542);
        downvoteIcon = (ImageView) view.findViewById(2131362522);
        shareLayout = (LinearLayout) view.findViewById(2131362819);
        downvoteLayout = (LinearLayout) view.findViewById(2131362751);
        commentLayout = (LinearLayout) view.findViewById(2131362666);
        downvoteButtonIcon = (ImageView) view.findViewById(2131362447);
    }

    /**
     * Drawables come from MyApplication.appContext, which must already be set; the two vote icons
     * are bound separately, so after a vote that changes both flags call both methods to keep them
     * in step.
     */
    public final void bindDownVote(Brilavio brilavio) {
        if (brilavio.isDownVoted()) {
            this.downvoteButtonIcon.setImageDrawable(MyApplication.appContext.getDrawable(2131231331));
        } else {
            this.downvoteButtonIcon.setImageDrawable(MyApplication.appContext.getDrawable(2131231313));
        }
    }

    /**
     * Same rule as bindDownVote but for upvoteIcon; downvoteIcon is a different field from the
     * downvoteButtonIcon that bindDownVote updates.
     */
    public final void bindUpVote(Brilavio brilavio) {
        if (brilavio.isUpVoted()) {
            this.upvoteIcon.setImageDrawable(MyApplication.appContext.getDrawable(2131231332));
        } else {
            this.upvoteIcon.setImageDrawable(MyApplication.appContext.getDrawable(2131231324));
        }
    }
}
