package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Collections;

public final class IterableListConverter
{
    /**
     * Drains the source. An empty result returns the empty list, a single element a singleton list,
     * and anything larger returns the ArrayList itself.
     */
    public static final List toList(final Iterable source) {
        final ArrayList list = new ArrayList();
        final Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            list.add(next);
        }
        final int size = list.size();
        if (size == 0) {
            return Collections.emptyList();
        }
        if (size != 1) {
            return list;
        }
        return Collections.singletonList(list.get(0));
    }
}
