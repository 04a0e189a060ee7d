/*
 * Reports a tap on a row by its position only: onClick passes the index stored at construction to
 * the adapter's extra, which must be a HashtagListener.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.lists.MultiTypeAdapter3;

public final class PositionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter3 brilavioPresenter;
    public final int position;

    public PositionClickListener(MultiTypeAdapter3 multiTypeAdapter, int position) {
        this.brilavioPresenter = multiTypeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((HashtagListener) this.brilavioPresenter.extra).onItemClicked(this.position);
    }
}
