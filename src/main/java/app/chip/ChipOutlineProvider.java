/*
 * Supplies a view outline from one of two sources picked by kind; the view passed to getOutline is
 * ignored in favour of the held one.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import io.github.florent37.shapeofview.ShapeOfView;

/** Kind 0 outlines a chip, any other kind a ShapeOfView. */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View view;

    public ChipOutlineProvider(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Path path;
        switch (this.kind) {
            case 0:
                ChipContentDrawable drawable = ((Chip) this.view).l;
                // Without a content drawable the outline alpha is set to 0, so any shadow cast
                // from it is fully transparent.
                if (drawable != null) {
                    drawable.getOutline(outline);
                    break;
                } else {
                    outline.setAlpha(0.0F);
                    break;
                }
            default:
                ShapeOfView shapeOfView = (ShapeOfView) this.view;
                // The path is used only outside edit mode and when k exists and its i is a
                // non-null Path; otherwise the outline is left as it was passed in.
                if (shapeOfView.k != null && !shapeOfView.isInEditMode() && (path = (Path) shapeOfView.k.i) != null) {
                    try {
                        // setConvexPath can throw for a path that is not convex on older platform
                        // versions; the exception is printed and the outline stays unset.
                        outline.setConvexPath(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
