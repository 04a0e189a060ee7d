package i1;

import com.bumptech.glide.load.Key;

/**
 * The app's own release listener: told when an entry whose weak reference was released is handed
 * back under its key.
 */
public interface HeldImageListener {
    void onResourceReleased(Key key, HeldImage entry);
}
