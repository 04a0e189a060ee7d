/*
 * Holds the title, subtitle, value, count and date texts and two layouts of a user activity row;
 * the constructor leaves all of them null for the creator to assign.
 */
package app.ui.lists;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UserActivityViewHolder extends recycler.ItemViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView valueText;
    public TextView countText;
    public LinearLayout rowLayout;
    public LinearLayout contentLayout;
    public TextView dateText;

    public UserActivityViewHolder(View itemView) {
        super(itemView);
    }
}
