/*
 * Builds and updates the background of a MaterialButton. updateBackground assembles a
 * RippleDrawable whose content is an InsetDrawable around a two-layer LayerDrawable, with a third
 * shape as the ripple mask, and installs it on the button. The getters reach back into that fixed
 * layer layout, so setShapeAppearance and updateTintColors change the existing drawables in place
 * without rebuilding them. updatePadding rebuilds the background only while backgroundUpdated is
 * false.
 */
package app.ui.material;

import W3.j_2;
import W3.t_2;

import app.animation.ShapeConstantState;
import app.animation.ShapePathGroup;
import app.view.ViewStyleApplier;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class MaterialButtonHelper
{
    /**
     * Every field below feeds updateBackground; changes reach the drawables only when it runs
     * again, or through updateTintColors and setShapeAppearance for the stroke, surface and shape.
     */
    public final MaterialButton button;
    public j_2 shapeAppearanceModel;
    public ShapePathGroup maskDrawable;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;
    public int strokeWidth;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public boolean useCheckedColor = false;
    public int elevation;
    public boolean backgroundUpdated = false;
    public RippleDrawable rippleDrawable;
    public boolean hasStroke = false;
    public boolean shouldDrawShadow = true;
    public boolean isSupported;

    public MaterialButtonHelper(MaterialButton button, j_2 shapeAppearanceModel)
    {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * The ripple stores its content as layer 0 and the mask as the next layer, so with the layout
     * built in updateBackground index 1 is the mask shape. A ripple with more than two layers
     * yields index 2; with no ripple or only the content layer, null.
     */
    public final t_2 getInnerShape()
    {
        LayerDrawable layerDrawable = rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
        {
            if (rippleDrawable.getNumberOfLayers() > 2)
            {
                return (t_2) rippleDrawable.getDrawable(2);
            }
            return (t_2) rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Unwraps ripple layer 0 (the inset) down to its LayerDrawable: false selects index 1, the
     * tinted and stroked background shape; true selects index 0, the surface-stroke shape beneath
     * it. Returns null before the first updateBackground.
     */
    public final ShapePathGroup getShapeDrawable(boolean forBackground)
    {
        LayerDrawable layerDrawable = rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0)
        {
            InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
            LayerDrawable layerDrawable2 = (LayerDrawable) insetDrawable.getDrawable();
            return (ShapePathGroup) layerDrawable2.getDrawable(!forBackground ? 1 : 0);
        }
        return null;
    }

    public final void setShapeAppearance(j_2 model)
    {
        // The model is stored first so a later rebuild uses it; each existing shape layer is then
        // updated in place, and any that is missing is skipped.
        shapeAppearanceModel = model;
        if (getShapeDrawable(false) != null)
        {
            getShapeDrawable(false).setShapeAppearanceModel(model);
        }
        if (getShapeDrawable(true) != null)
        {
            getShapeDrawable(true).setShapeAppearanceModel(model);
        }
        if (getInnerShape() != null)
        {
            getInnerShape().setShapeAppearanceModel(model);
        }
    }

    /**
     * Example: insetTop goes from 6 to 10 with paddingTop 20; the new top padding is 20 + 10 - 6 =
     * 24, so the content keeps the same distance from the inset edge.
     */
    public final void updatePadding(int top, int bottom)
    {
        WeakHashMap weakHashMap = ViewStyleApplier.viewMap;
        MaterialButton materialButton = button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        if (!backgroundUpdated)
        {
            updateBackground();
        }
        // Shift the padding by the change of the vertical insets
        materialButton.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground()
    {
        // The main background shape: filled with backgroundTint, optionally blended by
        // backgroundTintMode, and stroked with strokeColor.
        ShapePathGroup shapePathGroup = new ShapePathGroup(shapeAppearanceModel);
        MaterialButton materialButton = button;
        shapePathGroup.initWithContext(materialButton.getContext());
        F.a_2.h(shapePathGroup, backgroundTint);
        PorterDuff.Mode mode = backgroundTintMode;
        if (mode != null)
        {
            F.a_2.i(shapePathGroup, mode);
        }
        float f = strokeWidth;
        ColorStateList colorStateList = strokeColor;
        // strokeWidth is written into the constant state's opacity field and the drawable
        // invalidated. The stroke tint is replaced only when it is a different ColorStateList
        // reference, and state is re-evaluated only then.
        shapePathGroup.constantState.opacity = f;
        shapePathGroup.invalidateSelf();
        ShapeConstantState shapeConstantState = shapePathGroup.constantState;
        if (shapeConstantState.strokeTint != colorStateList)
        {
            shapeConstantState.strokeTint = colorStateList;
            shapePathGroup.onStateChange(shapePathGroup.getState());
        }
        // The second shape has a transparent fill (tint 0); its stroke uses the theme colour only
        // when useCheckedColor is set and is transparent otherwise.
        ShapePathGroup shapePathGroup2 = new ShapePathGroup(shapeAppearanceModel);
        shapePathGroup2.setTint(0);
        float f2 = strokeWidth;
        int surfaceColor = useCheckedColor ? com.bumptech.glide.AppHelpers.getColor(materialButton, 2130968881) : 0;
        shapePathGroup2.constantState.opacity = f2;
        shapePathGroup2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        ShapeConstantState shapeConstantState2 = shapePathGroup2.constantState;
        if (shapeConstantState2.strokeTint != valueOf)
        {
            shapeConstantState2.strokeTint = valueOf;
            shapePathGroup2.onStateChange(shapePathGroup2.getState());
        }
        // A third shape becomes the ripple mask and is kept in maskDrawable.
        ShapePathGroup shapePathGroup3 = new ShapePathGroup(shapeAppearanceModel);
        maskDrawable = shapePathGroup3;
        F.a_2.g(shapePathGroup3, -1);
        ColorStateList rippleColors = U3.a_2.b(rippleColor);
        // Layer order decides what getShapeDrawable returns: index 0 is the surface shape, index 1
        // the main background.
        Drawable[] layers = {shapePathGroup2, shapePathGroup};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int left = insetLeft;
        int top = insetTop;
        int right = insetRight;
        int bottom = insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        ShapePathGroup shapePathGroup4 = maskDrawable;
        rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, shapePathGroup4);
        materialButton.setInternalBackground(rippleDrawable);
        // Elevation and the button's current drawable state are applied to the background only
        // after installation, so the new drawable matches the button's pressed and checked state
        // at once.
        ShapePathGroup shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null)
        {
            shapeDrawable.setElevation(elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    public final void updateTintColors()
    {
        // Reapplies the stroke width and colours to the existing layers without rebuilding; before
        // any background exists it does nothing, and the surface layer is updated only when
        // present.
        ShapePathGroup shapeDrawable = getShapeDrawable(false);
        ShapePathGroup shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null)
        {
            float f = strokeWidth;
            ColorStateList colorStateList = strokeColor;
            shapeDrawable.constantState.opacity = f;
            shapeDrawable.invalidateSelf();
            ShapeConstantState shapeConstantState = shapeDrawable.constantState;
            if (shapeConstantState.strokeTint != colorStateList)
            {
                shapeConstantState.strokeTint = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null)
            {
                int surfaceColor = 0;
                float f2 = strokeWidth;
                MaterialButton materialButton = button;
                if (useCheckedColor)
                {
                    surfaceColor = com.bumptech.glide.AppHelpers.getColor(materialButton, 2130968881);
                }
                shapeDrawable2.constantState.opacity = f2;
                shapeDrawable2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
                ShapeConstantState shapeConstantState2 = shapeDrawable2.constantState;
                if (shapeConstantState2.strokeTint != valueOf)
                {
                    shapeConstantState2.strokeTint = valueOf;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
}
