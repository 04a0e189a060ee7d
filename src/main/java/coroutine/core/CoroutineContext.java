package coroutine.core;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    /**
     * fold visits the context's elements with an accumulator starting at initial.
     */
    Object fold(Object initial, Function2 operation);
    CoroutineContextElement get(CoroutineContextKey key);
    CoroutineContext minusKey(CoroutineContextKey key);
    CoroutineContext plus(CoroutineContext context);
}
