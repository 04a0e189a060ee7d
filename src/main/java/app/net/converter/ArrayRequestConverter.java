/*
 * Applies the element converter to each item of an array value in index order, so one array
 * argument produces one request entry per element.
 */
package app.net.converter;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

public final class ArrayRequestConverter extends RequestConverter<Object> {
    public final RequestConverter elementConverter;

    public ArrayRequestConverter(RequestConverter elementConverter) {
        this.elementConverter = elementConverter;
    }

    @Override
    public void apply(RequestBuilder builder, @Nullable Object value) {
        // A null array adds nothing. java.lang.reflect.Array handles primitive arrays as well, so
        // int[]{3, 4} passes boxed 3 and then 4 to elementConverter.
        if (value == null) return;
        final int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            elementConverter.apply(builder, Array.get(value, i));
        }
    }
}
