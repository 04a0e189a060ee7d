package controls;

import android.view.View;

/**
 * The previous/next labels of a set of step controls.
 */
public class ControlsBinding {
    public View previousLabel;
    public View nextLabel;
}
