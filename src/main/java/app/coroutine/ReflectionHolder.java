/*
 * Holds a shared, settable MethodCache and a fixed fallback cache built from three null methods.
 */
package app.coroutine;

import app.database.MethodCache;

import java.lang.reflect.Method;

public abstract class ReflectionHolder {
    public static MethodCache cache;

    public static final MethodCache EMPTY_CACHE = new MethodCache((Method) null, (Method) null, (Method) null);
}
