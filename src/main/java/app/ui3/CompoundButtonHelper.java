/*
 * Applies a tint to a compound button's button drawable or to a check-mark view's drawable, and
 * reads the button drawable, tint list and tint mode from XML attributes. loadFromAttributes sets
 * up the drawable and passes the tint values to ButtonTintCompat. The apply methods read the
 * public tint fields, which callers fill in, and push them onto a mutated copy of the current
 * drawable. Each apply method does nothing unless its drawable exists and at least one of the two
 * has-flags is set.
 */
package app.ui3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.database.CodecAdapter;
import app.graphics.DrawableCompat;
import app.res.AttributeIds;
import app.view.ViewStyleApplier;
import app.widget.ButtonTintCompat;
import app.widget.CompoundButtonCompat;

public final class CompoundButtonHelper {
    /**
     * Tint list applied when hasButtonTint is set; it may be null, in which case setTintList
     * receives null.
     */
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;

    /**
     * These flags record whether a tint list or mode was supplied, so a null list or mode can
     * still be applied on purpose; the apply methods test the flags, not the values.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean needsTintRefresh;
    /**
     * Must be a CompoundButton for applyButtonTint and loadFromAttributes, and an AlbumListener
     * for applyCheckMarkTint, or the casts throw ClassCastException.
     */
    public final TextView view;

    public CompoundButtonHelper(TextView view) {

        this.view = view;
    }

    public void applyButtonTint() {
        CompoundButton textView = (CompoundButton) this.view;
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(textView);
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            Drawable buttonDrawable2 = buttonDrawable.mutate();
            if (this.hasButtonTint) {
                DrawableCompat.setTintList(buttonDrawable2, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompat.setTintMode(buttonDrawable2, this.buttonTintMode);
            }
            // Copying the button's current drawable state makes a stateful tint show the right
            // color at once, instead of after the next state change.
            if (buttonDrawable2.isStateful()) {
                buttonDrawable2.setState(textView.getDrawableState());
            }
            textView.setButtonDrawable(buttonDrawable2);
        }
    }

    public void applyCheckMarkTint() {
        AlbumListener radioButton = (AlbumListener) this.view;
        Drawable checkMarkDrawable = radioButton.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // Same steps as applyButtonTint, applied to the check mark drawable.
            Drawable checkMarkDrawable2 = checkMarkDrawable.mutate();
            if (this.hasButtonTint) {
                DrawableCompat.setTintList(checkMarkDrawable2, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompat.setTintMode(checkMarkDrawable2, this.buttonTintMode);
            }
            if (checkMarkDrawable2.isStateful()) {
                checkMarkDrawable2.setState(radioButton.getDrawableState());
            }
            radioButton.setCheckMarkDrawable(checkMarkDrawable2);
        }
    }

    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) this.view;
        Context context = compoundButton.getContext();
        CodecAdapter attributes = CodecAdapter.obtain(context, set, AttributeIds.compoundButtonAttrs, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.inputBuffers;
        ViewStyleApplier.saveAttributeData(compoundButton, compoundButton.getContext(), AttributeIds.compoundButtonAttrs, set, (TypedArray) attributes.inputBuffers, defStyleAttr);
        try {
            // Fall back to the second drawable attribute when the first one is missing or can't be loaded
            boolean buttonDrawableLoaded = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    // A missing resource for attribute 1 is swallowed so the fallback can run. A
                    // failure loading attribute 0 is not caught and leaves the try, with recycle2
                    // still running in finally.
                    try {
                        compoundButton.setButtonDrawable(com.bumptech.glide.d.r(compoundButton.getContext(), resourceId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException ignored) {
                    }
                }
            }
            if (!buttonDrawableLoaded && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    compoundButton.setButtonDrawable(com.bumptech.glide.d.r(compoundButton.getContext(), resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                ButtonTintCompat.setButtonTintList(compoundButton, attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // A missing mode value reads as -1, and parseTintMode gets null as its fallback.
                ButtonTintCompat.setButtonTintMode(compoundButton, LyricReportViewHolder.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            attributes.recycle2();
        }
    }
}
