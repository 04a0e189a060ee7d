/*
 * Holds the shared drawing state that ShapePathGroup drawables are built from. newDrawable wraps
 * this state in a new ShapePathGroup flagged dirty. The copy constructor carries over every field,
 * but it makes a new Rect only for padding, so the shape model, layerHost and tint lists stay
 * shared with the source.
 */
package app.animation;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.color.ColorContrastHelper;

public class ShapeConstantState extends Drawable.ConstantState {
    public ShapeAppearanceModel shape;
    public ColorContrastHelper layerHost;

    public float opacity;
    public ColorStateList fillTint = null;
    public ColorStateList strokeTint = null;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Alpha uses the 0 to 255 range, so the default 255 is fully opaque.
     */
    public int alpha = 255;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public int strokeWidth = 0;
    public int elevation = 0;
    public int insetPadding = 0;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public ShapeConstantState(ShapeConstantState copy) {
        layerHost = copy.layerHost;
        opacity = copy.opacity;
        fillTint = copy.fillTint;
        strokeTint = copy.strokeTint;
        tintMode = copy.tintMode;
        shape = copy.shape;
        tintList = copy.tintList;
        alpha = copy.alpha;
        scaleX = copy.scaleX;
        scaleY = copy.scaleY;
        elevation = copy.elevation;
        strokeWidth = copy.strokeWidth;
        offsetX = copy.offsetX;
        offsetY = copy.offsetY;
        insetPadding = copy.insetPadding;
        paintStyle = copy.paintStyle;
        // The copy gets its own Rect, so changing its padding leaves the source untouched; a null
        // padding stays null.
        if(copy.padding != null) padding = new Rect(copy.padding);
    }

    public ShapeConstantState(ShapeAppearanceModel shape) {
        this.shape = shape;
        // Every field not set here keeps its initializer value; opacity starts at 0.
        layerHost = null;
    }

    @Override
    public Drawable newDrawable() {
        ShapePathGroup d = new ShapePathGroup(this);
        d.dirty = true;
        return d;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that this state depends on no configuration changes.
        return 0;
    }
}
