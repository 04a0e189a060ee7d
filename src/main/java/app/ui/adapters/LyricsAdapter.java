/*
 * Lists lyric lines as text rows, colours each one by its highlighted flag and makes the row
 * tappable. A tap goes to SeekClickListener, which casts this adapter's listener back to
 * LyricsAdapterCallback to reach the lyrics controller and seek the player to that line. Because
 * the constructor accepts only a LyricsAdapterCallback, that cast holds.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import utils.AppUtils;
import lyrics.sync.LyricsAdapterCallback;
import net.welretro.android.R;
import net.welretro.android.struct.LyricLine;

public final class LyricsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<LyricLine> lyrics;
    /**
     * Typed as the empty OnLyricClickListener, but it always holds the LyricsAdapterCallback given
     * to the constructor.
     */
    public final OnLyricClickListener listener;

    public LyricsAdapter(FragmentActivity activity, List<LyricLine> list, LyricsAdapterCallback callback) {
        this.context = activity;
        this.lyrics = list;
        this.listener = callback;
    }

    @Override
    public int getItemCount() {
        return this.lyrics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LyricViewHolder lyricViewHolder = (LyricViewHolder) holder;

        final LyricLine item = this.lyrics.get(position);
        String text = item.getText();
        lyricViewHolder.text.setText(text);

        AppUtils.applyAltTypeface(lyricViewHolder.text, item.getText());

        // Colour is set in both cases on every bind, so a recycled row never keeps the highlight
        // of the line it showed before: highlighted lines get colorWhite, others colorBlack.
        boolean highlighted = item.highlighted;
        int colorRes = highlighted ? R.color.colorWhite : R.color.colorBlack;
        int color = this.context.getResources().getColor(colorRes);
        lyricViewHolder.text.setTextColor(color);

        SeekClickListener onClickListener = new SeekClickListener(this, item);
        lyricViewHolder.parent.setOnClickListener(onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LyricViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.sync_lyrics_item, viewGroup, false));
    }

    public final class LyricViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parent;
        public final TextView text;

        public LyricViewHolder(View view) {
            super(view);

            TextView text = view.findViewById(R.id.txt_lyricText);
            this.text = text;
            LinearLayout parent = view.findViewById(R.id.ll_parent);
            this.parent = parent;
        }
    }

    /**
     * Has no methods; it only gives the listener field its type.
     */
    public interface OnLyricClickListener {
    }
}
