package app.drawable;

import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableUtils
{
    // Resizes the second layer of the drawable.
    public static void setLayerSize(final LayerDrawable layerDrawable, final int width, final int height) {
        // Index 1 assumes the drawable has at least two layers.
        layerDrawable.setLayerSize(1, width, height);
    }
}
