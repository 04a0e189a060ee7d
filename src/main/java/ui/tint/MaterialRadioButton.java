/*
 * Radio button that can tint its circle with colours from the Material theme. The constructor
 * wraps the context in a theme overlay, applies any button tint given in XML and reads whether
 * theme colours are wanted. When that flag is set and no tint exists, attaching to a window builds
 * a four-state tint list from the theme's activated, on-surface and surface colours and installs
 * it. setUseMaterialThemeColors switches this on or off later, and turning it off clears the tint.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import net.welretro.android.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import app.theme.ThemeOverlayWrapper;
import app.typography.TextAppearanceUtils;

import com.google.android.material.color.MaterialColors;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows follow the colour order built in getMaterialThemeColorsTintList: enabled and checked,
     * enabled and unchecked, disabled and checked, disabled and unchecked. A negative attribute
     * means that state must be absent.
     */
    public static final int[][] STATE_COLORS = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;
    public ColorStateList tintList;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlayWrapper.wrapWithOverlay(
                        context, attrs, R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton
                ),
                attrs
        );

        // The wrapped context is used, so styled attributes and colours resolve through the
        // overlay.
        context = getContext();

        final TypedArray a = ThemeEnforcement.obtainStyledAttributes(context,
                attrs,
                com.google.android.material.R.styleable.MaterialRadioButton,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 holds a colour used as the button tint, and index 1 holds the theme-colour flag,
        // which defaults to false.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, TextAppearanceUtils.loadColorStateList(context, a, 0));
        }

        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme colours are read only on the first call.
        if (tintList == null) {
            int colorControlActivated = MaterialColors.getColor(
                    this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(
                    this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(
                    this, R.attr.colorSurface);

            int[] colors = new int[4];
            // Each colour is the foreground layered over the surface at the given alpha: checked
            // and enabled gets the full activated colour, unchecked and enabled gets on-surface at
            // 54%, and both disabled states get 38%.
            colors[0] =
                    MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            colors[1] =
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] =
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] =
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors) {
            // Only when no tint is set, so a tint from XML takes precedence over theme colours.
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    /**
     * Set whether or not the view uses the material color theme as the view's tintList.
     */
    public void setUseMaterialThemeColors(boolean useThemeColors) {
        useMaterialThemeColors = useThemeColors;
        if (useThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any button tint, including one set from XML.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
