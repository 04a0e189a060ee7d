package androidx.datastore.preferences.protobuf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import app.files.StorageUtils;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import retrofit2.Call;

/**
 * The app's small static helpers for lists, inflating, text and the request cache. The name is the
 * one the shrinker gave the class; it is the app's own code, not part of DataStore.
 */
public final class J_2 {
    private J_2() {}

    /**
     * A cache directory is usable only when a path is set. A missing path is logged and gives
     * false.
     */
    public static boolean a(String path, ILogger logger) {
        if (path == null || path.isEmpty()) {
            logger.log(SentryLevel.INFO, "The cache directory path is not set.");
            return false;
        }
        return true;
    }

    /**
     * Inflates layoutId with the inflater of view's context, under parent.
     */
    public static View g(View view, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * The element fromEnd places from the end of the list: 1 gives the last element.
     */
    public static Object i(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * Parses json into type. Null, blank or unparsable json gives null.
     */
    public static Object k(Class type, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The text of the field without leading and trailing whitespace.
     */
    public static String n(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The cached response of the call, stored under its request URL, or null when none is cached.
     */
    public static String p(Call call) {
        return StorageUtils.readRequest(call.request().url().toString());
    }

    /**
     * Gives the list a linear layout in the given orientation (0 horizontal, 1 vertical).
     */
    public static void r(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /**
     * Gives the list a vertical grid of spanCount columns.
     */
    public static void x(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }
}
