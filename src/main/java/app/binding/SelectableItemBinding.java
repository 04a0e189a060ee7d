package app.binding;

import android.view.View;

/**
 * The views of a selectable row: the selection indicator and the container whose background shows
 * the selected state.
 */
public class SelectableItemBinding {
    public final View container;
    public final View indicator;

    public SelectableItemBinding(View container, View indicator) {
        this.container = container;
        this.indicator = indicator;
    }
}
