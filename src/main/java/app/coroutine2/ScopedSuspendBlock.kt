package app.coroutine2

import kotlinx.coroutines.CoroutineScope

// Runs the block on the stored receiver; the scope it is started in is not used.
class ScopedSuspendBlock(
    private val block: suspend Any?.() -> Any?,
    private val receiver: Any?
) : suspend (CoroutineScope) -> Any? {
    /**
     * Suspends in the calling coroutine and returns the block's result unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = block(receiver)
}
