package i1;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * The app's own held image entry: a loaded resource with the cache key it was stored under and the
 * listener NavbarManager.onEntryReleased hands it to.
 */
public final class HeldImage {
    public final Resource resource;
    public final boolean memoryCacheable;
    public final boolean recyclable;
    public final Key key;
    public final HeldImageListener listener;

    public HeldImage(Resource resource, boolean memoryCacheable, boolean recyclable, Key key, HeldImageListener listener) {
        this.resource = resource;
        this.memoryCacheable = memoryCacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
