package app.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookups for the search result rows (the selected row's ripple background).
 */
public final class ResourceCompat {

    private ResourceCompat() {
    }

    public static final class Impl {

        private Impl() {
        }

        /** The drawable of id, styled for the context's theme. */
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
