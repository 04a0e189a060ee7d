package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.github.florent37.shapeofview.ShapeOfView;

/**
 * The limit banner of a limited track row: its views, and the callback its button runs.
 */
public final class LimitBannerHolder {
    public View rootView;
    public ShapeOfView shapeView;
    public TextView messageText;
    public TextView buttonText;
    public FrameLayout messageLayout;
    public ImageView largeImage;
    public ImageView smallImage;
    public Object actionListener;
}
