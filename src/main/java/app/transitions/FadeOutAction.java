package app.transitions;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

/**
 * End action of a background image's fade-out: the faded view takes the collection's colour in
 * place of its image and becomes visible again. kind names the fade (1: collection header).
 */
public final class FadeOutAction implements Runnable {
    public final int kind;
    public final View view;
    public final String color;

    public FadeOutAction(int kind, View view, String color) {
        this.kind = kind;
        this.view = view;
        this.color = color;
    }

    @Override
    public void run() {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        view.setBackgroundColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
        view.setAlpha(1.0f);
    }
}
