/*
 * Runs the block with a new Scope as its receiver, built from config and parented to the session's
 * coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SessionRunner(
    private val block: suspend Scope.() -> Unit,
    private val config: ScopeConfig,
) {
    suspend fun run(session: CoroutineScope) {
        Scope(
            config = config,
            parent = session.coroutineContext,
        ).block()
    }
}
