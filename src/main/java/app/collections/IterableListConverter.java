package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import u1.z_2;

public final class IterableListConverter extends AppSettingsDialog
{
    /**
     * Drains the source. An empty result returns x9.h_2.d, a single element goes through z_2.a,
     * and anything larger returns the ArrayList itself.
     */
    public static final List toList(final AppAction source) {
        final ArrayList list = new ArrayList();
        final Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            list.add(next);
        }
        final int size = list.size();
        if (size == 0) {
            return x9.h_2.d;
        }
        if (size != 1) {
            return list;
        }
        return z_2.a(list.get(0));
    }
}
