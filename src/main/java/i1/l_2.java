package i1;

import com.bumptech.glide.load.Key;

/**
 * The app's own release listener (the shrinker put it in package i1): told when an entry whose
 * weak reference was released is handed back under its key.
 */
public interface l_2 {
    void f(Key key, HeldImage entry);
}
