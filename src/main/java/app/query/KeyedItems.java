package app.query;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Items under their keys. Merging another set adds each of its items whose key this one lacks;
 * what this set already holds wins.
 */
public final class KeyedItems {
    public final Map<String, Object> items = new LinkedHashMap<>();

    public KeyedItems merge(KeyedItems other) {
        if (other != null) {
            for (Map.Entry<String, Object> entry : other.items.entrySet()) {
                if (!items.containsKey(entry.getKey())) {
                    items.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }
}
