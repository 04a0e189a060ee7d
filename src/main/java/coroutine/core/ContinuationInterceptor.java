package coroutine.core;

/**
 * A context element that wraps continuations and is later asked to release a wrapper it produced.
 */
public interface ContinuationInterceptor extends CoroutineContextElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
