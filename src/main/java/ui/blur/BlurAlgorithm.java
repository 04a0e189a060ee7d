/*
 * Strategy a blur controller calls to blur a bitmap, choose its config and free resources.
 */
package ui.blur;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);
    void destroy();
    Bitmap.Config getConfig();
    void release();
}
