/*
 * Sets the target's flag to whether the watched view is scrolled to its very top, updating it on
 * every scroll change.
 */
package app.ui;

import android.view.View;

import app.collection.DialogActionHandler;

public final class ScrollTopListener implements View.OnScrollChangeListener {
    public final DialogActionHandler target;

    public ScrollTopListener(DialogActionHandler target) {
        this.target = target;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.target.flag = scrollY == 0;
    }
}
