/*
 * Context of elements that can be folded, looked up by key, removed by key and merged with another
 * context.
 */
package coroutine.core;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);
    Element get(Key key);
    CoroutineContext minusKey(Key key);
    CoroutineContext plus(CoroutineContext context);
}
