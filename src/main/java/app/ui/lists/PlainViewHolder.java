/*
 * Holder that adds nothing beyond the three base frames.
 */
package app.ui.lists;

import android.view.View;

public final class PlainViewHolder extends BaseSearchViewHolder {
    public PlainViewHolder(View v) {
        super(v);
    }
}
