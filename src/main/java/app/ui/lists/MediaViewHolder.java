/*
 * Base holder for search result rows that looks up the menu button, type label and type icon once
 * per view. SearchResultsAdapter binds the menu button on every row, so each layout it builds
 * needs that id.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.welretro.android.R;
import recycler.ItemViewHolder;

public abstract class MediaViewHolder extends ItemViewHolder  {
    public final ImageView menuButton;
    public final TextView typeLabel;
    public final ImageView typeIcon;


    public MediaViewHolder(View v) {
        super(v);
        this.menuButton = v.findViewById(R.id.menu_button);
        this.typeLabel = v.findViewById(R.id.type_label);
        this.typeIcon = v.findViewById(R.id.type_icon);
        FrameLayout menu_frame = v.findViewById(R.id.first_frame);
    }
}
