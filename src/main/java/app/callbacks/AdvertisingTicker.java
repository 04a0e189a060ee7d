package app.callbacks;

import net.welretro.android.activities.AdvertisingActivity;

import app.ui.GlideImageLoader;
import app.follow.callback.ToolbarAnimationUtils;

/**
 * Cycles the text, the image and the loader rotations of the advertising screen.
 */
public final class AdvertisingTicker implements Runnable {
    public final AdvertisingActivity activity;
    public final int delayMillis;

    public AdvertisingTicker(AdvertisingActivity activity) {
        this.activity = activity;
        this.delayMillis = 1000;
    }

    /**
     * Shows the next title and image and rotates the loaders,
     * then posts itself again after the delay.
     */
    @Override
    public void run() {
        final AdvertisingActivity screen = activity;
        // The next tick is posted before any update, so the cycle continues even if an update
        // throws. Once the activity is destroyed nothing is posted, and the cycle stops.
        if (!screen.isDestroyed()) {
            // recursive posting
            screen.handler.postDelayed(screen.slideRunnable, delayMillis);

            // update the text for this view
            screen.titleText.setText(screen.advertisingTitles.get(++screen.currentIndex == screen.advertisingTitles.size() ? screen.currentIndex = 0 : screen.currentIndex));

            // load the next image
            final int objectIndex = ++screen.previousIndex;
            // Indexes wrap at the list size. With 3 images, index 2 steps to 3, which equals the
            // size, so it resets to 0. Titles wrap the same way.
            final int size = screen.advertisingImages.size();
            final Integer id = screen.advertisingImages.get ( objectIndex == size ? screen.previousIndex = 0 : screen.previousIndex );
            GlideImageLoader.loadImage(screen, id, screen.vectorImage, null);

            // rotate the loaders
            ToolbarAnimationUtils.rotate(screen.bigLoader, screen.startRotation, screen.endRotation, 200);
            ToolbarAnimationUtils.rotate(screen.mediumLoader, screen.startScale, screen.endScale, 300);
            // The small loader reuses the big loader's angles, only with 400 instead of 200.
            ToolbarAnimationUtils.rotate(screen.smallLoader, screen.startRotation, screen.endRotation, 400);

            // update the variables for the next cycle
            screen.startRotation = screen.endRotation;
            // Big turns +45 each tick (0→45, then 45→90) while medium turns −45, so they spin in
            // opposite directions.
            screen.endRotation += 45f;

            screen.startScale = screen.endScale;
            screen.endScale -= 45f;
        }
    }
}
