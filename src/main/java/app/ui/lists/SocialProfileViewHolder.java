/*
 * Holder for a social profile row. Its constructor finds the container, type text, icon, image,
 * title, subtitle and card by id, besides the three base frames. The fields are final, so a holder
 * stays tied to the view it was built with, and an id missing from the layout leaves its field
 * null.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import net.welretro.android.R;

public final class SocialProfileViewHolder extends BaseSearchViewHolder {
    public final LinearLayout container;
    public final TextView typeText;
    public final ImageView icon;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final CardView card;

    public SocialProfileViewHolder(View v) {
        super(v);
        container = v.findViewById(R.id.container);
        typeText = v.findViewById(R.id.type_text);
        icon = v.findViewById(R.id.icon);
        image = v.findViewById(R.id.image);
        title = v.findViewById(R.id.title);
        subtitle = v.findViewById(R.id.subtitle);
        card = v.findViewById(R.id.card);
    }
}
