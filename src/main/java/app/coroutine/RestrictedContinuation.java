/*
 * Continuation base whose context is fixed to j_2.h. Construction fails with
 * IllegalArgumentException unless the completion is null or already reports that context.
 */
package app.coroutine;

import D4.d;
import D4.i_2;
import D4.j_2;

public abstract class RestrictedContinuation extends ContinuationBase {
    public RestrictedContinuation(d completion) {
        super(completion);
        // A null completion skips the check entirely.
        if (completion != null) {
            if (completion.getContext() != j_2.h) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override
    public final i_2 getContext() {
        return j_2.h;
    }
}
