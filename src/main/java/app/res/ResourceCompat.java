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

    /** Held by the older ticket upload chain around its drawable lookups. */
    public static final Object lock = new Object();

    /** The drawable lookups under the names the older ticket screens call. */
    public static final class DrawableLoader {

        private DrawableLoader() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return Impl.getDrawable(context, id);
        }

        public static Drawable load(Context context, int id) {
            return Impl.getDrawable(context, id);
        }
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
