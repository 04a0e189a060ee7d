/*
 * Blurs bitmaps in place with RenderScript's intrinsic Gaussian blur on four-byte pixels. Each
 * call wraps the bitmap in a new input allocation, runs the script into an output allocation and
 * copies the result back into the same bitmap. The output allocation is kept across calls and
 * rebuilt only when the bitmap size changes; destroy frees the script, the context and the output.
 */
package ui.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements BlurAlgorithm {
    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation blurOutput;
    /**
     * Starting at -1 makes the first call always build the output allocation.
     */
    public int lastBitmapWidth = -1;
    public int lastBitmapHeight = -1;

    public RenderScriptBlur(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        Allocation blurInput = Allocation.createFromBitmap(renderScript, bitmap);

        boolean sizeChanged = bitmap.getHeight() != lastBitmapHeight || bitmap.getWidth() != lastBitmapWidth;
        if (sizeChanged) {
            if (blurOutput != null) {
                blurOutput.destroy();
            }
            // The output takes the input's type, so its size and element match the bitmap it is
            // copied back into.
            blurOutput = Allocation.createTyped(renderScript, blurInput.getType());
            lastBitmapWidth = bitmap.getWidth();
            lastBitmapHeight = bitmap.getHeight();
        }

        // ScriptIntrinsicBlur rejects radii outside (0, 25]; the controller's default of 16 lies
        // inside.
        blurScript.setRadius(blurRadius);
        blurScript.setInput(blurInput);
        blurScript.forEach(blurOutput);
        blurOutput.copyTo(bitmap);
        // The input is freed every call, while the output is kept for the next same-sized bitmap.
        blurInput.destroy();

        return bitmap;
    }

    @Override
    public void destroy() {
        blurScript.destroy();
        renderScript.destroy();
        if (blurOutput != null) {
            blurOutput.destroy();
        }
    }

    @Override
    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public void release() {

    }
}
