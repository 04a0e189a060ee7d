/*
 * Shows ranked talent tracks in one of two layouts chosen by mode: 1 uses talent_artist_track_item
 * and 2 uses talent_track_item. Each row shows its rank as position plus one and the track's score
 * in a TickerView. Its up and down rate areas are bound to listeners that change the Track's score
 * and the ticker directly. Only in mode 2 does the follow area get a FollowClickListener2. The
 * score typeface is created once, stored in MyApplication.typeface, and reused by every row.
 */
package app.ui.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.robinhood.ticker.TickerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

public final class TalentTrackAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; it selects the row layout and whether follow taps are handled, and
     * only the values 1 and 2 are checked for.
     */
    public final int mode;
    public final ArrayList<Track> tracks;
    /**
     * Holds the view from the most recent onCreateViewHolder call and is overwritten on each call.
     */
    public View inflatedView;

    public TalentTrackAdapter(ArrayList<Track> items, int mode) {
        this.tracks = items;
        this.mode = mode;
    }

    /***
     * Returns the size of your dataset
     * */
    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrackViewHolder item = (TrackViewHolder) holder;
        Track track = tracks.get(position);

        // The ticker's character list is set to the digits 0 to 9, so score changes animate
        // through these characters.
        String[] foo = {"0123456789"};
        item.scoreView.setCharacterLists(foo);
        // The typeface is created from the font asset on the first bind and cached on
        // MyApplication, so later binds reuse it instead of reading the asset again.
        if (MyApplication.typeface == null)
            MyApplication.typeface = Typeface.createFromAsset(MyApplication.instance.getAssets(),
                    "fonts/dana_fanum_medium.ttf");
        item.scoreView.setTypeface(MyApplication.typeface);
        // Ranks are 1-based: position 0 shows 1, and position 9 shows 10.
        String listNumber = String.valueOf((position + 1));
        item.rateNumberView.setText(listNumber);

        item.scoreView.setText(String.valueOf(track.getScore()));

        RateUpClickListener rateUpListener = new RateUpClickListener(item, track);
        item.upRateLayout.setOnClickListener(rateUpListener);

        RateDownClickListener rateDownListener = new RateDownClickListener(item, track);
        item.downRateLayout.setOnClickListener(rateDownListener);

        // In mode 1 no follow listener is set here, so follow taps on those rows get no handler
        // from this adapter.
        if (mode==2){
            FollowClickListener2 followListener = new FollowClickListener2(item, this, track);
            item.followLayout.setOnClickListener(followListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mode==1)
            inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.talent_artist_track_item, parent, false);
        else if (mode==2)
            inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.talent_track_item, parent, false);
        return new TrackViewHolder(inflatedView);
    }


    public final class TrackViewHolder
            extends RecyclerView.ViewHolder {
        public final LottieAnimationView rateAnimation;
        public final ImageView followIcon;
        public final FrameLayout downRateLayout;
        public final FrameLayout upRateLayout;
        public final TextView rateNumberView;
        public final TextView followView;
        public final TickerView scoreView;
        public final LinearLayout followLayout;

        /**
         * Looks up each view by id; findViewById returns null for any id the given layout does not
         * contain, leaving that field null.
         */
        public TrackViewHolder(View v) {
            super(v);
            ImageView artistView;
            ImageView playView;
            ImageView trackView;
            TextView listenCountView;
            TextView titleView;
            followIcon = v.findViewById(R.id.img_follow);
            artistView = v.findViewById(R.id.img_artist);
            playView = v.findViewById(R.id.img_play);
            trackView = v.findViewById(R.id.img_track);
            upRateLayout = v.findViewById(R.id.frm_upRate);
            downRateLayout = v.findViewById(R.id.frm_downRate);
            listenCountView = v.findViewById(R.id.txt_listenCount);
            scoreView = v.findViewById(R.id.txt_scoreCount);
            followLayout = v.findViewById(R.id.ll_follow);
            LinearLayout artistLayout = v.findViewById(R.id.ll_artist);
            LinearLayout playLayout = v.findViewById(R.id.ll_playTrack);
            titleView = v.findViewById(R.id.txt_artistTitle);
            LinearLayout rateLayout = v.findViewById(R.id.ll_rate);
            rateNumberView = v.findViewById(R.id.txt_rateNumber);
            followView = v.findViewById(R.id.txt_follow);
            rateAnimation = v.findViewById(R.id.lottie_rateTrack);
        }


    }
}
