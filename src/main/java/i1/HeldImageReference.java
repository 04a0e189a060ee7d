package i1;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * The app's own weak reference to a held entry. key is the key, memoryCacheable whether the entry
 * may go back to the memory cache, resource the resource kept for that (null when it may not).
 */
public final class HeldImageReference extends WeakReference<HeldImage> {
    public final Key key;
    public final boolean memoryCacheable;
    public Resource resource;

    public HeldImageReference(Key key, HeldImage entry, ReferenceQueue queue) {
        super(entry, queue);
        this.key = key;
        this.memoryCacheable = entry.memoryCacheable;
        this.resource = entry.memoryCacheable ? entry.resource : null;
    }
}
