package i1;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * The app's own weak reference to a held entry (the shrinker put it in package i1). a is the key,
 * b whether the entry may go back to the memory cache, c the resource kept for that (null when it
 * may not).
 */
public final class a_2 extends WeakReference<HeldImage> {
    public final Key a;
    public final boolean b;
    public Resource c;

    public a_2(Key key, HeldImage entry, ReferenceQueue queue) {
        super(entry, queue);
        this.a = key;
        this.b = entry.memoryCacheable;
        this.c = entry.memoryCacheable ? entry.resource : null;
    }
}
