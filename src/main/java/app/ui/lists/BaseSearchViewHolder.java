/*
 * Base holder that looks up three frame layouts by id once, in the constructor; a layout lacking
 * any of those ids leaves that field null.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;

import net.welretro.android.R;
import recycler.ItemViewHolder;

public abstract class BaseSearchViewHolder extends ItemViewHolder {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;

    public BaseSearchViewHolder(View v) {
        super(v);
        firstFrame = v.findViewById(R.id.first_frame);
        secondFrame = v.findViewById(R.id.second_frame);
        thirdFrame = v.findViewById(R.id.third_frame);
    }
}
